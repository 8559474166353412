/*
 * Shows the user's own recipes in a vertical list, opens screens to add, edit or view one, and
 * offers a search field in the options menu. The view binding is created in onCreateView and must
 * exist before onViewCreated wires the adapter to the shared view model's recipe list. Text typed
 * into the search field is debounced through a handler that posts a SearchRunnable 250 ms after
 * the last change. The menu and its search field are set up only when AndroidApp.isCustomDeck() is
 * false.
 */
package sk.talberel.recipe.search.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RecipeListAdapter
import app.model.Recipe
import app.settings.observeOnce
import app.util.DialogHelper
import app.ui.binding.MyRecipesBinding
import app.video.DeleteRecipeListener
import app.video.RecipeCountObserver
import app.video.RecipeListFragment
import app.video.RecipeListObserver
import app.video.SearchRunnable
import app.viewmodel.RecipeViewModel
import sk.talberel.makeup.R
import sk.talberel.recipe.search.AndroidApp
import sk.talberel.recipe.search.ui.activities.MyRecipeActivity
import sk.talberel.recipe.search.ui.activities.RecipeDetailActivity

class MyRecipesFragment : RecipeListFragment() {
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; it holds the pending search post so a newer keystroke can cancel it.
     */
    private val searchHandler = Handler()
    private var searchView: SearchView? = null

    val viewModel: RecipeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = MyRecipesBinding.inflate(inflater, container, false).also {
        this.binding = it
    }.root

    /**
     * Reading this before onCreateView has run throws, because lateinit has no default.
     */
    lateinit var binding: MyRecipesBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = RecipeListAdapter(this)
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
        binding.header.text.setText(R.string.recipe_list_empty)
        viewModel.recipes.observe(viewLifecycleOwner, RecipeListObserver(adapter, this))
        val app = AndroidApp.instance!!
        // If the app-wide recipe count already has a value, no observer is added; otherwise a
        // single emission is observed for the life of this view.
        if (app.recipeCount.value == null) {
            app.recipeCount.observeOnce(viewLifecycleOwner, RecipeCountObserver(adapter, app))
        }
    }

    override fun fab() {
        startActivity(Intent(requireContext(), MyRecipeActivity::class.java))
    }

    /**
     * The recipe is passed only as its id and name, in the extras recipe_id and recipe_name.
     */
    private fun openRecipeScreen(
        activityClass: Class<out AppCompatActivity>,
        recipe: Recipe
    ) {
        Intent(requireContext(), activityClass).apply {
            putExtra("recipe_id", recipe.id)
            putExtra("recipe_name", recipe.name)
            startActivity(this)
        }
    }

    fun onRecipeMenuItemClick(recipe: Recipe, menuItemId: Int) {
        // Delete and share return early because they show a dialog or a share sheet instead of a
        // screen. Edit opens MyRecipeActivity, and any other id opens RecipeDetailActivity.
        val screenToOpen = when (menuItemId) {
            R.id.edit -> MyRecipeActivity::class.java
            R.id.delete -> {
                DialogHelper.showConfirmDialog(
                    requireContext(),
                    R.string.delete_recipe,
                    R.string.delete_recipe_text,
                    DeleteRecipeListener(
                        this,
                        recipe
                    )
                )
                return
            }
            R.id.share -> {
                DialogHelper.shareText(requireContext(), recipe.summary())
                return
            }
            else -> RecipeDetailActivity::class.java
        }
        openRecipeScreen(screenToOpen, recipe)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this is skipped, neither menu callback runs and searchView stays null.
        if (!AndroidApp.isCustomDeck()) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        searchView = (menu.findItem(R.id.search).actionView as SearchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    return if (newText != null) {
                        // Debounce the search while the user is typing
                        searchHandler.removeCallbacksAndMessages(null)
                        searchHandler.postDelayed(
                            SearchRunnable(
                                this@MyRecipesFragment,
                                newText
                            ), 250
                        )
                        true
                    } else false
                }

                // Submit is consumed and does nothing more, so searching happens only through text
                // changes.
                override fun onQueryTextSubmit(newText: String?): Boolean = true
            })
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchView?.apply {
            // Each time the menu is prepared, the field is emptied without submitting, then
            // collapsed and unfocused.
            setQuery(null, false)
            isIconified = true
            clearFocus()
        }
    }
}
