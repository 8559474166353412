/*
 * RecipeDetailObserver attaches this handler to the header image. The recipe is read from the
 * activity when the image is tapped, so the handler uses the most recently stored recipe.
 */
package app.recipe.listeners;

import android.view.View;

import app.model.RecipeWithImages;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.activities.RecipeDetailActivity;

/**
 * Plays the recipe's video: passes its URI to DialogHelper.openUri.
 */
public final class PlayVideoClickListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;

    public PlayVideoClickListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        int flag = RecipeDetailActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(recipeDetailActivity, "this$0");
        RecipeWithImages recipeWithImages = recipeDetailActivity.recipeWithImages;
        if (recipeWithImages != null) {
            DialogHelper.openUri(recipeDetailActivity, recipeWithImages.recipe.videoUri());
        } else {
            // A tap before any recipe is stored throws UninitializedPropertyAccessException rather
            // than being ignored. The call is made whatever the recipe's videoId is, even when the
            // detail screen hides the video row.
            Intrinsics.throwUninitializedPropertyAccessException("recipeWithImages");
            throw null;
        }
    }
}
