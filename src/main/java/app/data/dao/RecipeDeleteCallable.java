/*
 * Deletes a batch of recipes by id inside one transaction for RecipeDaoImpl.deleteRecipes. It
 * returns Unit because the caller needs no result.
 */
package app.data.dao;

import app.model.Recipe;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class RecipeDeleteCallable implements Callable<Unit> {
  public final RecipeDaoImpl recipeDao;

  public final Recipe[] recipes;

  public RecipeDeleteCallable(RecipeDaoImpl recipeDao, Recipe[] recipes) {
    this.recipeDao = recipeDao;
    this.recipes = recipes;
  }

  @Override
  public Unit call() throws Exception {
    recipeDao.__db.beginTransaction();
    try {
      // If any delete throws, the success mark is skipped and endTransaction restores every recipe
      // of the batch.
      recipeDao.__deletionAdapterOfRecipe.handleMultiple(recipes);
      recipeDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      recipeDao.__db.endTransaction();
    }
  }
}
