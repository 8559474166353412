/*
 * Copies picked image Uris into files in a directory and adds each copy to the activity's selected
 * images. It then hides the progress bar and refreshes the images view on the main thread.
 */
package app.recipe.listeners

import android.net.Uri
import android.view.View
import app.model.RecipeImage
import app.util.DialogHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sk.talberel.recipe.search.ui.activities.MyRecipeActivity

class SaveImagesTask(
    private val uris: List<Uri>,
    private val directory: File,
    private val activity: MyRecipeActivity
) {

    suspend fun save() {
        // Copying runs on the caller's dispatcher; only the final block moves to Main.
        uris.forEachIndexed { index, uri ->
            val originalName = System.currentTimeMillis().toString() + "_$index.jpg"
            val outFile = File(directory, originalName)
            
            val copiedFile = DialogHelper.copyUriToFile(activity, uri, outFile)
            
            // A failed copy gives null and is skipped without stopping the loop.
            copiedFile?.let {
                activity.selectedImages.add(RecipeImage(0, 0, it.absolutePath))
            }
        }

        withContext(Dispatchers.Main){
                activity.binding.imageProgress.visibility = View.GONE
                activity.updateImagesView()
        }
    }
}
