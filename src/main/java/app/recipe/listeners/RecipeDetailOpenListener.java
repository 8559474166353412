/*
 * Opens MyRecipeActivity for the recipe shown on the detail screen, passing its id and name from
 * the inner recipe.
 */
package app.recipe.listeners;

import android.content.Intent;
import android.view.View;

import sk.talberel.recipe.search.ui.activities.MyRecipeActivity;
import sk.talberel.recipe.search.ui.activities.RecipeDetailActivity;

import app.model.RecipeWithImages;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeDetailOpenListener implements View.OnClickListener {

    public final RecipeDetailActivity activity;

    @Override
    public final void onClick(View view) {
        RecipeDetailActivity activity = this.activity;
        int i = RecipeDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The intent names MyRecipeActivity directly, so the new screen opens on top of the detail
        // screen, which stays in the back stack.
        Intent intent = new Intent(activity, MyRecipeActivity.class);

        RecipeWithImages recipeWithImages = activity.recipeWithImages;
        if (recipeWithImages != null) {
            // The extras are keyed "recipe_id" and "recipe_name", unlike the plain "id" and "name"
            // keys the expiry and wish listeners use. The receiver has to read these exact keys.
            intent.putExtra("recipe_id", recipeWithImages.recipe.id);
            // activity.recipeWithImages is read again for the name, and each read throws if the
            // field was never assigned before the click.
            RecipeWithImages recipeWithImages2 = activity.recipeWithImages;
            if (recipeWithImages2 != null) {
                intent.putExtra("recipe_name", recipeWithImages2.recipe.name);
                activity.startActivity(intent);

                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("recipeWithImages");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("recipeWithImages");
        throw null;
    }

    public RecipeDetailOpenListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }
}
