/*
 * Reads recipeWithImages from RecipeDetailActivity at click time rather than at construction. The
 * link therefore comes from the latest recipe that RecipeDetailObserver stored.
 */
package app.recipe.listeners;

import android.view.View;

import app.model.RecipeWithImages;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.activities.RecipeDetailActivity;

/**
 * Opens the current recipe's link with DialogHelper.openUrl.
 */
public final class OpenLinkClickListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;

    public OpenLinkClickListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        int flag = RecipeDetailActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(recipeDetailActivity, "this$0");
        RecipeWithImages recipeWithImages = recipeDetailActivity.recipeWithImages;
        if (recipeWithImages != null) {
            DialogHelper.openUrl(recipeDetailActivity, recipeWithImages.recipe.link);
            return;
        }
        // The early return skips this line once a recipe is stored. A click before that throws
        // UninitializedPropertyAccessException instead of opening a link.
        Intrinsics.throwUninitializedPropertyAccessException("recipeWithImages");
        throw null;
    }
}
