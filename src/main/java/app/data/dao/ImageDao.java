package app.data.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Abstract image DAO; RecipeImageDaoImpl implements it.
 */
public abstract class ImageDao {
  public abstract Object deleteImagesByRecipeId(long recipeId,
      final Continuation<? super Unit> $completion);
}
