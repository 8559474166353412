/*
 * Dialog callback that deletes the recipe shown on the recipe detail screen and then closes that
 * screen.
 */
package app.recipe.listeners;

import android.content.DialogInterface;

import sk.talberel.recipe.search.ui.activities.RecipeDetailActivity;

import app.model.RecipeWithImages;
import app.viewmodel.RecipeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final RecipeDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RecipeDetailActivity activity = this.activity;
        int i = RecipeDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // viewModel is a holder, and its getValue() yields the RecipeViewModel used for the
        // delete.
        RecipeViewModel viewModel = (RecipeViewModel) activity.viewModel.getValue();
        RecipeWithImages recipeWithImages = activity.recipeWithImages;
        if (recipeWithImages != null) {
            // Only the inner recipe goes to deleteRecipe, not the RecipeWithImages wrapper. This
            // throws if recipeWithImages was never assigned.
            viewModel.deleteRecipe(recipeWithImages.recipe);
            // Finishing straight after the delete request means the screen is not left showing a
            // removed recipe.
            activity.finish();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("recipeWithImages");
        throw null;
    }

    public RecipeDeleteConfirmListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }
}
