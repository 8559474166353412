/*
 * Inserts or replaces a batch of recipe images inside one transaction, using RecipeImageDaoImpl's
 * insertion adapter, and returns one row id per image in input order.
 */
package app.data.dao;

import app.model.RecipeImage;

import java.util.List;
import java.util.concurrent.Callable;

public class ImageInsertCallable implements Callable<List<Long>> {
  public final RecipeImageDaoImpl imageDao;

  public final RecipeImage[] images;

  public ImageInsertCallable(RecipeImageDaoImpl imageDao, RecipeImage[] images) {
    this.imageDao = imageDao;
    this.images = images;
  }

  @Override
  public List<Long> call() throws Exception {
    imageDao.__db.beginTransaction();
    try {
      // A failure here skips the success mark, so endTransaction undoes every row of the batch.
      final List<Long> _result = imageDao.__insertionAdapterOfRecipeImage.insertAndReturnIdsList(images);
      imageDao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      imageDao.__db.endTransaction();
    }
  }
}
