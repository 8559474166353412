/*
 * Deletes the captured recipe through the fragment's view model when clicked. It ignores dialog
 * and which, so it belongs only on the confirming button.
 */
package app.video

import android.content.DialogInterface
import app.model.Recipe
import sk.talberel.recipe.search.ui.fragments.MyRecipesFragment

/**
 * Deletes the recipe once the user confirms.
 */
class DeleteRecipeListener(
    private val fragment: MyRecipesFragment,
    private val recipe: Recipe
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.deleteRecipe(recipe)
    }
}
