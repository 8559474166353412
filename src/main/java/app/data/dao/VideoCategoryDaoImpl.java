/*
 * Stores and reads video categories in the video_category table. Inserts go through
 * CategoryInsertCallable, which uses this object's __db and insertion adapter.
 * deleteAllVideoCategories clears the table through a shared prepared statement. getAll returns
 * LiveData that re-runs its query whenever Room's invalidation tracker reports a change to
 * video_category. The two write methods suspend and run through Room's coroutine runner with the
 * transaction flag set.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.VideoCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoCategoryDaoImpl extends VideoCategoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VideoCategory> __insertionAdapterOfVideoCategory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoCategories;

  public VideoCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoCategory = new EntityInsertionAdapter<VideoCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, and a conflicting row is replaced, so re-inserting a
        // category with the same key overwrites its image and name.
        return "INSERT OR REPLACE INTO `video_category` (`id`,`image`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VideoCategory value) {
        statement.bindLong(1, value.id);
        if (value.image == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.image);
        }
        if (value.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.name);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Compiled once and reused across calls, so acquire and release must stay paired.
    this.__preparedStmtOfDeleteAllVideoCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video_category";
        return _query;
      }
    };
  }

  @Override
  public Object insertCategories(final VideoCategory[] categories,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new CategoryInsertCallable(this, (VideoCategory[]) categories), $completion);
  }

  @Override
  public Object deleteAllVideoCategories(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoCategories.acquire();
        __db.beginTransaction();
        try {
          // With no WHERE clause every row is removed; on an empty table this affects zero rows
          // without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs even if the delete throws, returning the statement for the next call.
          __preparedStmtOfDeleteAllVideoCategories.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<VideoCategory>> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM video_category", 0);
    // The false flag runs each refresh without a transaction; only this one table is read, in a
    // single query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"video_category"}, false, new Callable<List<VideoCategory>>() {
      @Override
      public List<VideoCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // NULL image or name columns become null fields, and an empty table yields an empty
          // list, not null.
          final List<VideoCategory> _result = new ArrayList<VideoCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoCategory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new VideoCategory(_tmpId,_tmpImage,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query object lives as long as the LiveData's callable and is reused on each refresh,
        // so it returns to Room's pool only when that callable is finalized.
        _statement.release();
      }
    });
  }
}
