/*
 * Writes recipe image rows. insertImages hands a batch insert-or-replace to ImageInsertCallable,
 * which reads this object's __db and insertion adapter. deleteImagesByRecipeId removes all images
 * of one recipe through a reusable prepared statement. Both run as suspending calls through Room's
 * coroutine runner with the transaction flag set.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.RecipeImage;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeImageDaoImpl extends ImageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RecipeImage> __insertionAdapterOfRecipeImage;

  public final SharedSQLiteStatement __preparedStmtOfDeleteImagesByRecipeId;

  public RecipeImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipeImage = new EntityInsertionAdapter<RecipeImage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 is never written as an id. A row that conflicts
        // with an existing one is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `recipe_image` (`id`,`recipe_id`,`uri`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecipeImage value) {
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.recipeId);
        if (value.uri == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.uri);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // The statement is compiled once and shared, so every acquire must be paired with a release
    // before the next caller can reuse it.
    this.__preparedStmtOfDeleteImagesByRecipeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recipe_image WHERE recipe_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertImages(final RecipeImage[] images,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new ImageInsertCallable(this, (RecipeImage[]) images), $completion);
  }

  @Override
  public Object deleteImagesByRecipeId(final long recipeId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagesByRecipeId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recipeId);
        __db.beginTransaction();
        try {
          // A recipe with no images deletes zero rows and still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction and also runs when the delete throws, so the
          // shared statement is never left held.
          __preparedStmtOfDeleteImagesByRecipeId.release(_stmt);
        }
      }
    }, $completion);
  }
}
