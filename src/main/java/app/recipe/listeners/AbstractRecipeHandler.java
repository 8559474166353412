/*
 * Base for handlers that must implement onRecipesLoaded, which takes a RecipeImage.
 */
package app.recipe.listeners;

import app.model.RecipeImage;

public abstract class AbstractRecipeHandler extends RecipeHandlerBase {
    public abstract void onRecipesLoaded(RecipeImage recipeImage);
}
