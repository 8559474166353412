/*
 * Creates or edits a recipe on one screen, with its name, description, link, picked images and one
 * video. A positive recipe_id extra loads the stored recipe on an IO coroutine, and the loaded
 * values are then written into the views on the main thread. Picked images are copied into a cache
 * directory before they join selectedImages, and every change to that list goes through
 * updateImagesView. The click listeners receive the activity itself, and coroutines run on the job
 * that onDestroy cancels.
 */
package sk.talberel.recipe.search.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.model.Recipe
import app.model.RecipeImage
import app.ui.binding.ActivityWishBinding
import app.model.RecipeWithImages
import app.recipe.listeners.AbstractRecipeHandler
import app.recipe.search.base.ui.activities.AddImagesClickListener
import app.recipe.listeners.ResetVideoClickListener
import app.recipe.search.base.ui.activities.SaveRecipeClickListener
import app.recipe.listeners.ShareRecipeClickListener
import app.recipe.listeners.VideoCaptureClickListener
import app.adapter.ImageGridAdapter
import app.viewmodel.RecipeViewModel
import app.settings.DialogCallbacks
import app.settings.ImageCacheDir
import com.bumptech.glide.Glide
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.talberel.makeup.R

class MyRecipeActivity : AbstractRecipeHandler(), CoroutineScope {

  lateinit var binding: ActivityWishBinding
  lateinit var recipeWithImages: RecipeWithImages
  lateinit var recipe: Recipe
  val viewModel: RecipeViewModel by viewModels()
  lateinit var imagesAdapter: ImageGridAdapter
  /**
   * Images currently shown for the recipe, holding both stored ones and newly copied ones; it is
   * only changed on the main thread.
   */
  val selectedImages: MutableList<RecipeImage> = mutableListOf()
  /**
   * A getter rather than a stored value, so it can read job even though job is declared below it.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.IO + job
  val job = Job()

  /**
   * The grid is hidden when the list is empty.
   */
  fun updateImagesView() {
    binding.recyclerView.visibility =
      if (selectedImages.isNotEmpty()) View.VISIBLE else View.GONE
    imagesAdapter.submitList(
      // create new list to trigger showing changes
      selectedImages.map { RecipeImage(it.id, it.recipeId, it.uri) }
    )
  }

  /**
   * The video area is shown only for a positive videoId, so 0 hides it.
   */
  fun updateVideoView() {
    binding.videoLayout.visibility =
      if (recipe.videoId > 0) View.VISIBLE else View.GONE
    Glide.with(this)
      .asDrawable()
      .load(recipe.videoUri())
      .placeholder(R.drawable.placeholder)
      .into(binding.videoThumb)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == RESULT_OK && data != null) {
      // Request code 1001 returns picked images, and 1002 below returns a video.
      if (requestCode == 1001) {
        val imageUris = mutableListOf<Uri>()
        val clipData = data.clipData
        // A multiple selection arrives in clipData and a single pick in data.data; both are
        // read, data.data only without clipData, so each picked image is added once.
        if (clipData != null) {
          for (i in 0 until clipData.itemCount) {
            imageUris.add(clipData.getItemAt(i).uri)
          }
        } else {
          data.data?.let { imageUris.add(it) }
        }
        if (imageUris.isEmpty()) {
          Toast.makeText(
            this,
            "An error occurred while fetching image",
            Toast.LENGTH_LONG
          ).show()
        } else {
          binding.imageProgress.visibility = View.VISIBLE
          val imagesDir = ImageCacheDir.imagesDir
          imagesDir.mkdirs()
          // Copying runs on the IO dispatcher, and only the final list update switches to Main.
          launch {
            // copy the picked images into the images directory, then show them
            val images = imageUris.mapIndexedNotNull { index, uri ->
              val target = File(imagesDir, "${System.currentTimeMillis()}_$index.jpg")
              // When a URI yields no stream, the block returns null and mapIndexedNotNull drops
              // that image. The new image gets id 0L.
              contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
                RecipeImage(0L, recipe.id, target.absolutePath)
              }
            }
            withContext(Dispatchers.Main) {
              selectedImages.addAll(images)
              binding.imageProgress.visibility = View.GONE
              updateImagesView()
            }
          }
        }
      } else if (requestCode == 1002) {
        recipe.videoId = data.data?.lastPathSegment?.toLongOrNull() ?: return
        updateVideoView()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityWishBinding.inflate(layoutInflater)

    setContentView(binding.root)

    intent.getStringExtra("recipe_name")?.let {
      supportActionBar?.title = it
    }

    val id = intent.getLongExtra("recipe_id", 0L)
    // For an existing recipe, recipe and recipeWithImages are only assigned once this coroutine
    // finishes loading.
    if (id > 0L) {
      launch {
        recipeWithImages = viewModel.recipeDao.getRecipeWithImages(id)
        recipe = recipeWithImages.recipe
        withContext(Dispatchers.Main) {
          selectedImages.addAll(recipeWithImages.images)
          binding.name.setText(recipe.name)
          binding.description.setText(recipe.description)
          binding.link.setText(recipe.link)
          // In edit mode the save button shows a done icon and the save label.
          with(binding.buttonLayout.saveButton) {
            setIconResource(R.drawable.ic_done)
            setText(R.string.save)
          }
          updateImagesView()
          updateVideoView()
        }
      }
    } else {
      recipe = Recipe()
      recipeWithImages = RecipeWithImages(recipe, listOf())
    }
    imagesAdapter = ImageGridAdapter(this)
    // The grid uses three columns.
    binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    binding.recyclerView.adapter = imagesAdapter
    binding.addImage.setOnClickListener(AddImagesClickListener(this))
    // Without any camera the add-video button is hidden, though its listener is still attached
    // below.
    if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
      binding.addVideo.visibility = View.GONE
    }
    binding.addVideo.setOnClickListener(VideoCaptureClickListener(this))
    binding.videoThumb.setOnClickListener(ShareRecipeClickListener(this))
    binding.buttonVideoDelete.setOnClickListener(ResetVideoClickListener(this))
    binding.buttonLayout.saveButton.setOnClickListener(SaveRecipeClickListener(this))
  }

  /**
   * Removes the first entry equal to image and refreshes the grid.
   */
  override fun onRecipesLoaded(image: RecipeImage) {
    selectedImages.remove(image)
    updateImagesView()
  }

  val closeListener = object : DialogCallbacks() {
    override fun onReset() {
      finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels every coroutine launched from this scope, including pending loads and image copies.
    job.cancel()
  }

  companion object {
    const val ZERO = 0
    const val INIT_FLAG = 0
  }
}
