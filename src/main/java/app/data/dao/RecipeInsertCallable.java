/*
 * Inserts or replaces a batch of recipes in one transaction for RecipeDaoImpl.insertRecipes, and
 * returns one row id per recipe in input order.
 */
package app.data.dao;

import app.model.Recipe;

import java.util.List;
import java.util.concurrent.Callable;

public class RecipeInsertCallable implements Callable<List<Long>> {
  public final RecipeDaoImpl recipeDao;

  public final Recipe[] recipes;

  public RecipeInsertCallable(RecipeDaoImpl recipeDao, Recipe[] recipes) {
    this.recipeDao = recipeDao;
    this.recipes = recipes;
  }

  @Override
  public List<Long> call() throws Exception {
    recipeDao.__db.beginTransaction();
    try {
      // An exception here leaves the transaction unmarked, so none of the batch is kept.
      final List<Long> _result = recipeDao.__insertionAdapterOfRecipe.insertAndReturnIdsList(recipes);
      recipeDao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      recipeDao.__db.endTransaction();
    }
  }
}
