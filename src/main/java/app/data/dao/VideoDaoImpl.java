/*
 * Maps rows of the SQLite table video to Video objects and back through Room. Writes use two
 * statement adapters built once in the constructor, an insert-or-replace and a delete by id.
 * VideoInsertCallable and VideoDeleteCallable reach those adapters through the public fields and
 * run them inside one transaction per batch. Reads either return a LiveData that reruns its query
 * whenever the video table changes, or run once as a suspending call through CoroutinesRoom. Every
 * read copies each row into a new Video with the seven columns in the same order the insert binds
 * them.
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

import app.model.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VideoDaoImpl extends VideoDao {
    /**
     * Shared with the two callables, which begin and end their transactions on it.
     */
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<Video> deletionAdapterOfVideo;
    /**
     * Reused for every insert call; VideoInsertCallable reads it through this field, so it must
     * stay set before any insert runs.
     */
    public final EntityInsertionAdapter<Video> insertionAdapterOfVideo;

    public VideoDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 7 match the bind calls below in order, so a column added or
                // moved needs both changed together. nullif sends an id of 0 as NULL, which lets
                // SQLite pick a fresh key for an integer primary key instead of writing row 0. OR
                // REPLACE makes a Video whose id already exists overwrite that row, so inserting
                // id 5 again replaces row 5.
                return "INSERT OR REPLACE INTO `video` (`id`,`video_id`,`uri`,`name`,`size`,`date`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Video entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getVideo_id());
                // Only the two text fields can be null; they are bound as SQL NULL because
                // bindString does not accept null.
                if (entity.getUri() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUri());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                // Size, date and duration are stored as plain integers with no conversion.
                statement.bindLong(5, entity.getSize());
                statement.bindLong(6, entity.getDate());
                statement.bindLong(7, entity.getDuration());
            }
        };
        deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(database) {
            @Override
            public String createQuery() {
                // Only the id decides the row, so the other fields of the passed Video are
                // ignored; an id with no row deletes nothing and raises no error.
                return "DELETE FROM `video` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Video entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<Video>> searchVideosByName(final String query) {
        // The argument count of 1 must equal the number of ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM video WHERE name LIKE ?", 1);
        // The caller's string is the whole LIKE pattern and no wildcards are added. So "cat"
        // matches only a name equal to "cat" (ASCII case ignored), while "%cat%" matches any name
        // containing it. A null query binds NULL, and name LIKE NULL is never true, so the list
        // comes back empty.
        if (query == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, query);
        }
        // The LiveData watches only the video table and reruns call in the background while
        // observed and after each write to that table. The statement is therefore bound once here
        // and reused by every run.
        return database.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Video>>() {
            // Release waits for finalization because the statement must outlive each single run of
            // call.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Video> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so SELECT * still maps
                    // correctly whatever the table's column order; a missing column throws before
                    // any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    // Presized to the row count; an empty table yields an empty list, never null.
                    final List<Video> _result =
                            new ArrayList<Video>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Video _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpVideo_id;
                        _tmpVideo_id = _cursor.getLong(_cursorIndexOfVideoId);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        // Arguments follow the constructor order id, video_id, uri, name, size,
                        // date, duration.
                        _item = new Video(_tmpId, _tmpVideo_id, _tmpUri, _tmpName, _tmpSize, _tmpDate, _tmpDuration);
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
    public Object getAllVideos(final Continuation<? super List<Video>> continuation) {
        // No arguments to bind; this statement serves one run only and is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM video", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The Object result is the suspend-function return: either the list itself or a marker
        // meaning the continuation receives it later. With inTransaction false the query runs
        // outside a transaction.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Video>>() {
            @Override
            public List<Video> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final List<Video> _result =
                            new ArrayList<Video>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Video _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpVideo_id;
                        _tmpVideo_id = _cursor.getLong(_cursorIndexOfVideoId);
                        final String _tmpUri;
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _item = new Video(_tmpId, _tmpVideo_id, _tmpUri, _tmpName, _tmpSize, _tmpDate, _tmpDuration);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here because this callable runs exactly once, unlike the LiveData
                    // query above.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The insert runs as a write (inTransaction true).
     */
    @Override
    public Object insert(final Video[] entity, final Continuation<? super List<Long>> _continuation) {
        final Video[] videos = (Video[]) entity;
        // The callable opens its own transaction, so either every video is written or, if one
        // insert throws, none stays. The returned ids are in the same order as the array.
        return CoroutinesRoom.execute(database, true, new VideoInsertCallable(this, videos), _continuation);
    }

    /**
     * Same write mode as insert. Each video is deleted by its id.
     */
    @Override
    public Object delete(final Video[] entity, final Continuation<? super Unit> _continuation) {
        final Video[] videos = (Video[]) entity;
        // All deletions share one transaction, so a failure partway also rolls back the deletes
        // that already ran.
        return CoroutinesRoom.execute(database, true, new VideoDeleteCallable(this, videos), _continuation);
    }
}
