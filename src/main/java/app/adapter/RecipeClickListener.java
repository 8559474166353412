/*
 * Forwards a tap on a recipe row to the adapter's MyRecipesFragment as onRecipeMenuItemClick with
 * action code 0, and skips it when the fragment has been collected.
 */
package app.adapter;

import android.view.View;

import app.model.Recipe;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.fragments.MyRecipesFragment;

public final class RecipeClickListener implements View.OnClickListener {
    public final RecipeListAdapter owner;
    public final RecipeListAdapter.RecipeViewHolder recipeHolder;

    public RecipeClickListener(RecipeListAdapter owner, RecipeListAdapter.RecipeViewHolder recipeHolder) {
        this.owner = owner;
        this.recipeHolder = recipeHolder;
    }

    @Override
    public final void onClick(View it) {
        RecipeListAdapter owner = this.owner;
        RecipeListAdapter.RecipeViewHolder recipeHolder = this.recipeHolder;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(recipeHolder, "this$1");
        MyRecipesFragment fragment = (MyRecipesFragment) owner.fragmentRef.get();
        if (fragment != null) {
            // The recipe is read from the holder at click time rather than captured at bind, so it
            // is whatever the holder holds now.
            Recipe recipe = recipeHolder.recipe;
            if (recipe == null) {
                // A holder that was never given a recipe throws
                // UninitializedPropertyAccessException; the throw below only satisfies Java's flow
                // analysis.
                Intrinsics.throwUninitializedPropertyAccessException("recipe");
                throw null;
            }
            fragment.onRecipeMenuItemClick(recipe, 0);
        }
    }
}
