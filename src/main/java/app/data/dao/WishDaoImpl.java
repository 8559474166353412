/*
 * Maps rows of the SQLite table wish to Wish objects and back through Room. Inserts and deletes
 * run one transaction per batch via WishInsertCallable and WishDeleteCallable, which use the
 * adapters built in the constructor through the public fields. Reads come in two forms. LiveData
 * for all wishes or for one by id reruns whenever the wish table changes. One-shot suspending
 * calls fetch a single wish or the image column of every row. Rows are copied into Wish in the
 * order id, name, image, link, price, description, the same order the insert binds.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Wish;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WishDaoImpl extends WishDao2 {
    /**
     * Shared with the callables, which begin and end their transactions on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Wish> insertionAdapterOfWish;
    public final EntityDeletionOrUpdateAdapter<Wish> deletionAdapterOfWish;

    public WishDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        insertionAdapterOfWish = new EntityInsertionAdapter<Wish>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 6 follow the bind calls below in order. nullif sends an id of
                // 0 as NULL so SQLite picks a fresh key for an integer primary key. OR REPLACE
                // makes a wish whose id already exists overwrite that row, so saving id 3 again
                // replaces row 3.
                return "INSERT OR REPLACE INTO `wish` (`id`,`name`,`image`,`link`,`price`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Wish entity) {
                statement.bindLong(1, entity.getId());
                // Each text field is bound as SQL NULL when absent, since bindString does not
                // accept null.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }

                if (entity.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImage());
                }

                if (entity.getLink() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLink());
                }

                // SQLite keeps this as a REAL, but every reader below takes it back with getFloat,
                // so the price callers see has float precision.
                statement.bindDouble(5, entity.getPrice());

                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDescription());
                }
            }
        };

        deletionAdapterOfWish = new EntityDeletionOrUpdateAdapter<Wish>(database) {
            @Override
            public String createQuery() {
                // Only the id decides which row goes; the other fields are ignored, and an id with
                // no row deletes nothing without an error.
                return "DELETE FROM `wish` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Wish entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * All wishes are written in one transaction.
     */
    @Override
    public Object insert(final Wish[] entity, final Continuation<? super List<Long>> _continuation) {
        final Wish[] wishes = (Wish[]) entity;
        // The result list holds the row id of each new or replaced wish in array order.
        return CoroutinesRoom.execute(database, true, new WishInsertCallable(this, wishes), _continuation);
    }

    @Override
    public Object delete(final Wish[] entity, final Continuation<? super Unit> _continuation) {
        final Wish[] wishes = (Wish[]) entity;
        // Deletion follows the same transaction pattern, so a failure partway undoes the earlier
        // deletes of the batch.
        return CoroutinesRoom.execute(database, true, new WishDeleteCallable(this, wishes), _continuation);
    }

    @Override
    public LiveData<List<Wish>> getAll() {
        // Highest id first: rows with ids 1, 2, 3 come back as 3, 2, 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wish ORDER BY id DESC", 0);
        // Watches only the wish table. The LiveData reruns call in the background while observed
        // and after each write to wish, reusing this one bound statement each time.
        return database.getInvalidationTracker().createLiveData(new String[]{"wish"}, false, new Callable<List<Wish>>() {
            // Released on finalization rather than after call, since call runs again on every
            // change.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Wish> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are found by name once per run; a missing column throws before the
                    // first row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    // Presized by row count; no rows gives an empty list, never null.
                    final List<Wish> _result =
                            new ArrayList<Wish>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Wish _item;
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

                        final float _tmpPrice;
                        // The stored REAL is narrowed to float here.
                        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }

                        // Arguments follow the constructor order id, name, image, link, price,
                        // description.
                        _item = new Wish(_tmpId, _tmpName, _tmpImage, _tmpLink, _tmpPrice, _tmpDescription);
                        _result.add(_item);
                    }

                    return _result;
                }
                finally {
                    _cursor.close();
                }
            }
        });
    }


    @Override
    public Object getImagePaths(Continuation<? super List<String>> continuation) {
        // Only one column is selected, so the loop reads index 0 without a name lookup.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT image FROM wish", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // One-shot read that suspends the caller; the Object returned is the list itself or a
        // marker that the continuation receives it later.
        return CoroutinesRoom.execute(database, false,_cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result =
                            new ArrayList<String>(_cursor.getCount());
                    // Every row adds exactly one entry, nulls and duplicates included, so the list
                    // size equals the number of rows in wish.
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
                }
                finally {
                    _cursor.close();
                    // Released after this single run; the statement is not reused.
                    _statement.release();
                }
            }
        }, continuation);
    }


    @Override
    public Object getWish(final long id, final Continuation<? super Wish> _continuation) {
        // The id is bound before the callable is handed over, so the statement is complete
        // whenever the query executes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wish WHERE id = ?", 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Wish>() {
            @Override
            public Wish call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    Wish _result = null;
                    // Only the first row is mapped. With no row for this id the result stays null,
                    // so callers get null rather than an exception.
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

                        final float _tmpPrice;
                        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }

                        _result = new Wish(_tmpId, _tmpName, _tmpImage, _tmpLink, _tmpPrice, _tmpDescription);
                    }

                    return _result;
                }
                finally {
                    _cursor.close();
                    // Released in finally because this callable runs once.
                    _statement.release();
                }
            }
        }, _continuation);
    }


    @Override
    public LiveData<Wish> getWishLiveById(final long id) {
        // Same query as getWish, but the statement is kept for the lifetime of the LiveData
        // instead of one run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wish WHERE id = ?", 1);
        _statement.bindLong(1, id);
        // Reruns after any write to the wish table, not only to this row, and emits null whenever
        // no row has this id, for example after the wish is deleted.
        return database.getInvalidationTracker().createLiveData(new String[]{"wish"}, false, new Callable<Wish>() {
            // Kept alive until finalization because each rerun binds nothing new and reuses this
            // statement.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Wish call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    Wish _result = null;
                    // With no matching row, null becomes the emitted value.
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

                        final float _tmpPrice;
                        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }

                        _result = new Wish(_tmpId, _tmpName, _tmpImage, _tmpLink, _tmpPrice, _tmpDescription);
                    }

                    return _result;
                }
                finally {
                    _cursor.close();
                }
            }
        });
    }
}
