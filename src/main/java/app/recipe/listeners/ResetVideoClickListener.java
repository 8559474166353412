/*
 * Removes the video from the recipe being edited by setting its videoId to 0 and refreshing the
 * video view.
 */
package app.recipe.listeners;

import android.view.View;

import app.model.Recipe;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.activities.MyRecipeActivity;

public final class ResetVideoClickListener implements View.OnClickListener {
    public final MyRecipeActivity activity;

    public ResetVideoClickListener(MyRecipeActivity myRecipeActivity) {
        this.activity = myRecipeActivity;
    }

    @Override
    public final void onClick(View view) {
        MyRecipeActivity myRecipeActivity = this.activity;
        int flag = MyRecipeActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(myRecipeActivity, "this$0");
        Recipe recipe = myRecipeActivity.recipe;
        if (recipe != null) {
            // videoId must change before updateVideoView so the refresh sees 0. If the recipe is
            // not yet set, the click throws UninitializedPropertyAccessException and nothing
            // changes.
            recipe.videoId = 0L;
            myRecipeActivity.updateVideoView();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recipe");
        throw null;
    }
}
