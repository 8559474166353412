/*
 * Implements Expiry storage on a Room database: batched upsert and delete as suspending calls, two
 * LiveData queries that follow the expiry table, and two one-shot suspending reads. The
 * constructor builds the insert and delete statement adapters once. InsertCallable and
 * DeleteCallable then read those adapters and the database field straight from this instance to
 * run their transactions. Writes go through CoroutinesRoom.execute with the transaction flag set,
 * and reads go through it without. Every read maps cursor rows to Expiry by looking up column
 * indices by name, so the column order in SELECT * does not matter.
 */
package app.data.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Expiry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class ExpiryDaoImpl extends ExpiryDao {
  /**
   * InsertCallable and DeleteCallable open and end their transactions on this database.
   */
  public final RoomDatabase database;

  /**
   * Binds each entity of a batch into the INSERT OR REPLACE statement below.
   */
  public final EntityInsertionAdapter<Expiry> insertionAdapter;

  /**
   * Matches rows only by the id column, so every other field of a passed Expiry is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<Expiry> deletionAdapter;

  public ExpiryDaoImpl(final RoomDatabase _database) {
    this.database = _database;
    this.insertionAdapter = new EntityInsertionAdapter<Expiry>( _database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is written with a NULL id
        // rather than 0. A nonzero id is written as given, and OR REPLACE then replaces any
        // existing row it clashes with on a unique or key column.
        return "INSERT OR REPLACE INTO `Expiry` (`id`,`name`,`image`,`link`,`description`,`expiration_date`,`notify`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Expiry entity) {
        // Placeholder positions follow the column list: 1 id, 2 name, 3 image, 4 link, 5
        // description, 6 expiration_date, 7 notify. The four text fields bind NULL when absent,
        // and the three numeric ones are always bound as values.
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.image == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.image);
        }
        if (entity.link == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.link);
        }
        if (entity.description == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.description);
        }
        statement.bindLong(6, entity.expirationDate);
        // The notifyMode field goes into the column named notify.
        statement.bindLong(7, entity.notifyMode);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Expiry>( _database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Expiry` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Expiry entity) {
        // Only the id is bound. A row is removed only if one has this id, and an Expiry whose id
        // matches no row deletes nothing.
        statement.bindLong(1, entity.id);
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * Runs inside a write transaction on Room's coroutine executor.
   */
  @Override
  public Object insert(final Expiry[] recipe, final Continuation p1) {
    Expiry[] entities = (Expiry[]) recipe;
    // The Object return follows the Kotlin suspend convention: it is the list of row ids from
    // InsertCallable once finished, or a suspension marker while the work runs.
    return CoroutinesRoom.execute(this.database, true, new InsertCallable(this, entities), p1);
  }

  @Override
  public Object delete(final Expiry[] recipe, final Continuation p1) {
    Expiry[] entities = (Expiry[]) recipe;
    // Takes the same path as insert. The result resolves to Unit once the whole array has been
    // handled in one transaction.
    return CoroutinesRoom.execute(this.database, true, new DeleteCallable(this, entities), p1);
  }

  @Override
  public LiveData<List<Expiry>> getAll() {
    final String _sql = "SELECT * FROM expiry";
    // The statement takes no arguments. It is acquired once here and reused by every rerun of call
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the expiry table, so each insert or delete made through this DAO makes the LiveData
    // rerun call while it has active observers.
    return this.database.getInvalidationTracker().createLiveData( new String[] {"expiry"}, false, new Callable<List<Expiry>>() {
      @Override
      public void finalize() {
        // Returns the pooled statement only when this callable is garbage-collected, because the
        // LiveData may run the same query many times before that.
        _statement.release();
      }

      @Override
      public List<Expiry> call() throws Exception {
        // Queries without copying the cursor and without a cancellation signal. The finally block
        // closes the cursor even when mapping throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indices are resolved by name once per run. getColumnIndexOrThrow throws if a column is
          // absent rather than returning -1.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfExpirationDate = getColumnIndexOrThrow(_cursor, "expiration_date");
          final int _cursorIndexOfNotifyMode = getColumnIndexOrThrow(_cursor, "notify");
          // The list is presized from the row count. An empty table yields an empty list, not
          // null.
          final List<Expiry> _result = new ArrayList<Expiry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Expiry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // Each text column is checked for NULL before reading it. The id, expiration_date and
            // notify columns are read with no NULL check.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            final int _tmpNotifyMode;
            _tmpNotifyMode = _cursor.getInt(_cursorIndexOfNotifyMode);
            // Constructor arguments are positional and must stay in this order: id, name, image,
            // link, description, expirationDate, notifyMode.
            _item = new Expiry(_tmpId,_tmpName,_tmpImage,_tmpLink,_tmpDescription,_tmpExpirationDate,_tmpNotifyMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<Expiry> observeById(final long id) {
    final String _sql = "SELECT * FROM expiry WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so this LiveData keeps watching the same id each time it reruns.
    _statement.bindLong(_argIndex, id);
    // Reruns on every change to the expiry table, not only on changes to this row.
    return this.database.getInvalidationTracker().createLiveData( new String[] {"expiry"}, false, new Callable<Expiry>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Expiry call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfExpirationDate = getColumnIndexOrThrow(_cursor, "expiration_date");
          final int _cursorIndexOfNotifyMode = getColumnIndexOrThrow(_cursor, "notify");
          final Expiry _result;
          // Only the first row is mapped. When no row has this id, for example after a delete, the
          // LiveData emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            final int _tmpNotifyMode;
            _tmpNotifyMode = _cursor.getInt(_cursorIndexOfNotifyMode);
            _result = new Expiry(_tmpId,_tmpName,_tmpImage,_tmpLink,_tmpDescription,_tmpExpirationDate,_tmpNotifyMode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object findById(final long id, final Continuation<? super Expiry> p1) {
    final String _sql = "SELECT * FROM expiry WHERE id = ?";
    // A fresh statement is acquired for each call and is released in the finally block after its
    // single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Expiry>() {
      @Override
      public Expiry call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfExpirationDate = getColumnIndexOrThrow(_cursor, "expiration_date");
          final int _cursorIndexOfNotifyMode = getColumnIndexOrThrow(_cursor, "notify");
          final Expiry _result;
          // Resolves to null when no row has the given id.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            final int _tmpNotifyMode;
            _tmpNotifyMode = _cursor.getInt(_cursorIndexOfNotifyMode);
            _result = new Expiry(_tmpId,_tmpName,_tmpImage,_tmpLink,_tmpDescription,_tmpExpirationDate,_tmpNotifyMode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in finalize because this callable runs only once.
          _statement.release();
        }
      }
    },p1);
  }

  @Override
  public Object getImagePaths(final Continuation<? super List<String>> p1) {
    // Selects only the image column, so call below reads it at index 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT image FROM expiry", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Holds one entry per row, with NULL images kept as null entries. The list size
          // therefore always equals the row count, and an empty table gives an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    },p1);
  }
}
