/*
 * Shows one stored recipe. The intent's recipe_id extra selects the row that the view model's DAO
 * observes, and recipe_name titles the action bar. The edit, delete, open and link buttons each
 * get a listener object that holds this activity. The observation is bound to this activity's
 * lifecycle, and the images go into a three-column grid through imagesAdapter.
 */
package sk.talberel.recipe.search.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ImageGridAdapter
import app.model.RecipeImage
import app.model.RecipeWithImages
import app.recipe.listeners.AbstractRecipeHandler
import app.recipe.listeners.DeleteRecipeClickListener
import app.recipe.listeners.OpenLinkClickListener
import app.recipe.listeners.RecipeDetailObserver
import app.recipe.listeners.RecipeDetailOpenListener
import app.ui.binding.RecipeDetailBinding
import app.viewmodel.RecipeViewModel

/**
 * Read-only view of one of the user's recipes; RecipeDetailObserver fills it from the database.
 */
class RecipeDetailActivity : AbstractRecipeHandler() {

  /**
   * Not assigned in this class, but onRecipesLoaded reads it. Reading a lateinit property before
   * it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var recipeWithImages: RecipeWithImages
  lateinit var imagesAdapter: ImageGridAdapter
  lateinit var binding: RecipeDetailBinding
  @JvmField val viewModel: Lazy<RecipeViewModel> = viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = RecipeDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)

    supportActionBar?.title = intent.getStringExtra("recipe_name")

    imagesAdapter = ImageGridAdapter(this)
    binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    binding.recyclerView.adapter = imagesAdapter
    binding.edit.setOnClickListener(RecipeDetailOpenListener(this))
    binding.delete.setOnClickListener(DeleteRecipeClickListener(this))
    binding.open.setOnClickListener(OpenLinkClickListener(this))
    binding.link.setOnClickListener(OpenLinkClickListener(this))

    // A missing recipe_id extra falls back to id 0.
    viewModel.value.recipeDao.observeById(intent.getLongExtra("recipe_id", 0L))
      .observe(this, RecipeDetailObserver(this))
  }

  // An image tapped in the grid opens the full-screen viewer at that image.
  override fun onRecipesLoaded(image: RecipeImage) {
    val intent = Intent(this, ImageActivity::class.java)
    // putStringArrayListExtra needs an ArrayList, so the mapped List of URIs is copied into one.
    // The URIs keep the order of recipeWithImages.images.
    intent.putStringArrayListExtra("images", ArrayList(recipeWithImages.images.map { it.uri }))
    intent.putExtra("selected_image", image.uri)
    startActivity(intent)
  }

    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_ZERO = 0
    }
}
