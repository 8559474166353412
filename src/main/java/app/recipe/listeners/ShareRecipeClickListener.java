/*
 * Reads the recipe from MyRecipeActivity at click time and opens its videoUri through
 * DialogHelper.openUri, doing nothing else.
 */
package app.recipe.listeners;

import android.view.View;

import app.model.Recipe;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.activities.MyRecipeActivity;

/**
 * Click handler that plays the current recipe's video: passes its URI to DialogHelper.openUri.
 */
public final class ShareRecipeClickListener implements View.OnClickListener {
    public final MyRecipeActivity activity;

    public ShareRecipeClickListener(MyRecipeActivity myRecipeActivity) {
        this.activity = myRecipeActivity;
    }

    @Override
    public final void onClick(View view) {
        MyRecipeActivity myRecipeActivity = this.activity;
        int flag = MyRecipeActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(myRecipeActivity, "this$0");
        Recipe recipe = myRecipeActivity.recipe;
        if (recipe != null) {
            DialogHelper.openUri(myRecipeActivity, recipe.videoUri());
        } else {
            // A click before the activity's recipe is set throws
            // UninitializedPropertyAccessException rather than opening anything.
            Intrinsics.throwUninitializedPropertyAccessException("recipe");
            throw null;
        }
    }
}
