package app.recipe.listeners;

import android.view.View;

import sk.talberel.recipe.search.ui.activities.RecipeDetailActivity;

import app.model.RecipeWithImages;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shares a plain-text summary of one recipe through DialogHelper.shareText.
 */
public final class RecipeShareListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;

    /**
     * This is fixed when the listener is built, so a click shares that recipe even if the
     * activity's recipeWithImages is replaced later.
     */
    public final RecipeWithImages recipeWithImages;

    @Override
    public final void onClick(View view) {
        RecipeDetailActivity activity = this.activity;
        RecipeWithImages recipeWithImages = this.recipeWithImages;
        int i = RecipeDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(recipeWithImages, "$this_apply");
        // The text comes from recipe.summary(); the wrapper's images are not part of what is
        // shared.
        DialogHelper.shareText(activity, recipeWithImages.recipe.summary());
    }

    public RecipeShareListener(RecipeDetailActivity activity, RecipeWithImages recipeWithImages) {
        this.activity = activity;
        this.recipeWithImages = recipeWithImages;
    }
}
