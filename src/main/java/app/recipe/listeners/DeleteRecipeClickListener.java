/*
 * Asks for confirmation before a recipe is deleted from the detail screen.
 */
package app.recipe.listeners;

import android.view.View;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.activities.RecipeDetailActivity;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteRecipeClickListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;

    public DeleteRecipeClickListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        int flag = RecipeDetailActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(recipeDetailActivity, "this$0");
        // The click only opens the confirm dialog with the delete title and text. Any deletion is
        // left to RecipeDeleteConfirmListener, which is built with the same activity, so the click
        // alone deletes nothing.
        DialogHelper.showConfirmDialog(recipeDetailActivity, R.string.delete_recipe, R.string.delete_recipe_text, new RecipeDeleteConfirmListener(recipeDetailActivity));
    }
}
