/*
 * Inserts or replaces a batch of video categories in one transaction and returns their row ids.
 * VideoCategoryDaoImpl.insertCategories hands it to Room's coroutine runner.
 */
package app.data.dao;

import app.model.VideoCategory;

import java.util.List;
import java.util.concurrent.Callable;

public class CategoryInsertCallable implements Callable<List<Long>> {
  public final VideoCategoryDaoImpl categoryDao;

  public final VideoCategory[] categories;

  public CategoryInsertCallable(VideoCategoryDaoImpl categoryDao, VideoCategory[] categories) {
    this.categoryDao = categoryDao;
    this.categories = categories;
  }

  @Override
  public List<Long> call() throws Exception {
    categoryDao.__db.beginTransaction();
    try {
      // If binding or inserting throws, the success mark is never set and endTransaction rolls the
      // whole batch back.
      final List<Long> _result = categoryDao.__insertionAdapterOfVideoCategory.insertAndReturnIdsList(categories);
      categoryDao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      categoryDao.__db.endTransaction();
    }
  }
}
