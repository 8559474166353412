/*
 * Reads and writes recipes, and loads each recipe together with its images from the recipe_image
 * table. Writes go through RecipeInsertCallable and RecipeDeleteCallable, which use this object's
 * __db and adapters directly. Reads either suspend once through Room's coroutine runner or return
 * LiveData that re-queries whenever recipe or recipe_image changes. Every recipe-with-images read
 * follows the same order. It scans the recipe cursor to gather ids into a map of empty lists,
 * rewinds, lets __fetchRelationshipRecipeImage fill those lists with batched IN queries, and then
 * reads the rows again to pair each recipe with its list.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Recipe;
import app.model.RecipeImage;
import app.model.RecipeWithImages;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeDaoImpl extends WishDao {
  // Shared with the callables in this package, which open and close transactions on it directly.
  public final RoomDatabase __db;

  // Used by RecipeInsertCallable; it binds the five recipe columns in the order of the INSERT
  // column list.
  public final EntityInsertionAdapter<Recipe> __insertionAdapterOfRecipe;

  // Used by RecipeDeleteCallable; it matches rows on id alone.
  public final EntityDeletionOrUpdateAdapter<Recipe> __deletionAdapterOfRecipe;

  public RecipeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipe = new EntityInsertionAdapter<Recipe>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 is never written as an id. A conflicting
        // existing row is replaced, so saving a recipe with a known id overwrites its name,
        // description, link and videoId.
        return "INSERT OR REPLACE INTO `recipe` (`id`,`name`,`description`,`link`,`videoId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Recipe value) {
        // Bind indexes are 1-based and follow the column list: 1 is id, 2 is name, 3 is
        // description, 4 is link and 5 is videoId.
        statement.bindLong(1, value.id);
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        if (value.description == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.description);
        }
        if (value.link == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.link);
        }
        // videoId has no null branch, so it is written as a number on every insert.
        statement.bindLong(5, value.videoId);
      }
    };
    this.__deletionAdapterOfRecipe = new EntityDeletionOrUpdateAdapter<Recipe>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recipe` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Recipe value) {
        // Only the id is bound, so the recipe's other fields need not match the stored row.
        statement.bindLong(1, value.id);
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insertRecipes(final Recipe[] recipes, final Continuation $completion) {
    // The true flag makes Room run the callable on its transaction executor. The returned Object
    // is either the coroutine result or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new RecipeInsertCallable(this, (Recipe[]) recipes), $completion);
  }

  // Recipes not in the table are skipped without error.
  @Override
  public Object deleteRecipes(final Recipe[] recipes, final Continuation $completion) {
    // Runs the same way as insertRecipes, but only the ids of the passed recipes are used.
    return CoroutinesRoom.execute(__db, true, new RecipeDeleteCallable(this, (Recipe[]) recipes), $completion);
  }

  @Override
  public Object getImagePaths(final Continuation<? super List<String>> $completion) {
    // Reads the uri of every image of every recipe, with no filter. Each row yields one entry, so
    // a uri stored twice appears twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uri FROM recipe_image", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this single read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL uri stays in the list as a null entry instead of being dropped, so the list
            // length equals the row count.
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
          // This query object serves one call, so it goes back to Room's pool as soon as the
          // cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecipeWithImages(final long id, final Continuation<? super RecipeWithImages> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike getImagePaths, this read asks for a transaction, so the recipe row and its images
    // come from the same database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<RecipeWithImages>() {
      @Override
      public RecipeWithImages call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails at once if SELECT * lacks a column that Recipe needs.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            // Maps each recipe id to the image list that __fetchRelationshipRecipeImage will fill;
            // 10 is only the initial capacity.
            final LongSparseArray<ArrayList<RecipeImage>> _collectionestImage = new LongSparseArray<ArrayList<RecipeImage>>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // The null check keeps a single list per id, so the image query receives each key
              // once.
              if (_collectionestImage.get(_tmpKey) == null) {
                _collectionestImage.put(_tmpKey, new ArrayList<RecipeImage>());
              }
            }
            // Resets the cursor after the id scan; the result row is then read with moveToFirst.
            _cursor.moveToPosition(-1);
            // Fills the lists already stored in the map in place, so the lookups by id below see
            // the loaded images.
            __fetchRelationshipRecipeImage(_collectionestImage);
            final RecipeWithImages _result;
            // If no row has this id, the cursor is empty and the method returns null instead of a
            // RecipeWithImages.
            if(_cursor.moveToFirst()) {
              final Recipe _tmpRecipe;
              // The Recipe is null only when all five columns are NULL. Any one non-NULL column
              // builds it, and NULL strings are kept as null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfVideoId))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                  _tmpLink = null;
                } else {
                  _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final long _tmpVideoId;
                _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
                _tmpRecipe = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpLink,_tmpVideoId);
              }  else  {
                _tmpRecipe = null;
              }
              ArrayList<RecipeImage> _tmpCollectionImage;
              final long _tmpKey_1;
              // Example: for recipe id 7, with images 1 and 2 stored under recipe_id 7, this
              // lookup returns a list holding those two images.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpCollectionImage = _collectionestImage.get(_tmpKey_1);
              // A recipe without images normally gets the empty list put there in the first pass.
              // This branch also ensures the pair never holds a null list.
              if (_tmpCollectionImage == null) {
                _tmpCollectionImage = new ArrayList<RecipeImage>();
              }
              _result = new RecipeWithImages(_tmpRecipe,_tmpCollectionImage);
            } else {
              _result = null;
            }
            // The transaction is marked successful only after the result is built. A throw before
            // this point lets endTransaction end the transaction without that mark.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released here because this query object is used for a single call.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<RecipeWithImages>> observeAll() {
    // Created once per LiveData and reused by every refresh, which is why it is released in
    // finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe", 0);
    // Listing both tables makes the LiveData re-query when a recipe or any image changes. The true
    // flag runs each refresh in a transaction so that both reads agree.
    return __db.getInvalidationTracker().createLiveData(new String[] {"recipe_image","recipe"}, true, new Callable<List<RecipeWithImages>>() {
      @Override
      public List<RecipeWithImages> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final LongSparseArray<ArrayList<RecipeImage>> _collectionestImage = new LongSparseArray<ArrayList<RecipeImage>>(10);
            // First pass: collects every recipe id so that all images can be fetched with batched
            // IN queries instead of one query per recipe.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionestImage.get(_tmpKey) == null) {
                _collectionestImage.put(_tmpKey, new ArrayList<RecipeImage>());
              }
            }
            // The rewind is required because the second loop uses moveToNext; without it the loop
            // would start past the last row and return an empty list.
            _cursor.moveToPosition(-1);
            // Must run after the id scan and before items are built, since each item takes its
            // list from the map.
            __fetchRelationshipRecipeImage(_collectionestImage);
            // Sized to the row count, so an empty recipe table yields an empty list, never null.
            final List<RecipeWithImages> _result = new ArrayList<RecipeWithImages>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecipeWithImages _item;
              final Recipe _tmpRecipe;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfVideoId))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                  _tmpLink = null;
                } else {
                  _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final long _tmpVideoId;
                _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
                _tmpRecipe = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpLink,_tmpVideoId);
              }  else  {
                _tmpRecipe = null;
              }
              ArrayList<RecipeImage> _tmpCollectionImage;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpCollectionImage = _collectionestImage.get(_tmpKey_1);
              if (_tmpCollectionImage == null) {
                _tmpCollectionImage = new ArrayList<RecipeImage>();
              }
              _item = new RecipeWithImages(_tmpRecipe,_tmpCollectionImage);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed; the query object stays bound for the next refresh.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Runs when the callable is garbage collected and returns the query object to Room's pool.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecipeWithImages>> observeByName(final String query) {
    // The pattern is used as given, so callers add the % or _ wildcards themselves. For example,
    // "%soup%" matches any name that contains soup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE name LIKE ?", 1);
    int _argIndex = 1;
    // A null query binds NULL, and name LIKE NULL is never true, so the list comes out empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The bound pattern is fixed for the lifetime of this LiveData, so a new search needs a new
    // observeByName call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"recipe_image","recipe"}, true, new Callable<List<RecipeWithImages>>() {
      @Override
      public List<RecipeWithImages> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final LongSparseArray<ArrayList<RecipeImage>> _collectionestImage = new LongSparseArray<ArrayList<RecipeImage>>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionestImage.get(_tmpKey) == null) {
                _collectionestImage.put(_tmpKey, new ArrayList<RecipeImage>());
              }
            }
            _cursor.moveToPosition(-1);
            // Only the ids of matching recipes go into the IN list, so images of other recipes are
            // not read.
            __fetchRelationshipRecipeImage(_collectionestImage);
            final List<RecipeWithImages> _result = new ArrayList<RecipeWithImages>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecipeWithImages _item;
              final Recipe _tmpRecipe;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfVideoId))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                  _tmpLink = null;
                } else {
                  _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final long _tmpVideoId;
                _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
                _tmpRecipe = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpLink,_tmpVideoId);
              }  else  {
                _tmpRecipe = null;
              }
              ArrayList<RecipeImage> _tmpCollectionImage;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpCollectionImage = _collectionestImage.get(_tmpKey_1);
              if (_tmpCollectionImage == null) {
                _tmpCollectionImage = new ArrayList<RecipeImage>();
              }
              _item = new RecipeWithImages(_tmpRecipe,_tmpCollectionImage);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RecipeWithImages> observeById(final long id) {
    // Uses the same single-row logic as getRecipeWithImages, but as LiveData that re-emits when
    // recipe or recipe_image changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recipe WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"recipe_image","recipe"}, true, new Callable<RecipeWithImages>() {
      @Override
      public RecipeWithImages call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final LongSparseArray<ArrayList<RecipeImage>> _collectionestImage = new LongSparseArray<ArrayList<RecipeImage>>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionestImage.get(_tmpKey) == null) {
                _collectionestImage.put(_tmpKey, new ArrayList<RecipeImage>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipRecipeImage(_collectionestImage);
            final RecipeWithImages _result;
            // The LiveData emits null while no recipe has this id, and emits a RecipeWithImages
            // again once such a recipe is inserted.
            if(_cursor.moveToFirst()) {
              final Recipe _tmpRecipe;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfVideoId))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                  _tmpLink = null;
                } else {
                  _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final long _tmpVideoId;
                _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
                _tmpRecipe = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpLink,_tmpVideoId);
              }  else  {
                _tmpRecipe = null;
              }
              ArrayList<RecipeImage> _tmpCollectionImage;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpCollectionImage = _collectionestImage.get(_tmpKey_1);
              if (_tmpCollectionImage == null) {
                _tmpCollectionImage = new ArrayList<RecipeImage>();
              }
              _result = new RecipeWithImages(_tmpRecipe,_tmpCollectionImage);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Appends each recipe_image row to the list stored under its recipe_id in _map. It returns
  // nothing and works only by changing those lists.
  public final void __fetchRelationshipRecipeImage(
      final LongSparseArray<ArrayList<RecipeImage>> _map) {
    // No recipes means no query at all, so an empty IN list is never built.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys
    if (_map.size() > 999) {
      // 999 matches SQLite's long-standing default cap on host parameters per statement.
      LongSparseArray<ArrayList<RecipeImage>> _tmpCollection = new LongSparseArray<ArrayList<RecipeImage>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunks hold the same list objects as _map, so images found for a chunk land in the
        // caller's lists.
        _tmpCollection.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Example: 2500 keys run as chunks of 999 and 999, and the leftover call below handles the
        // last 502.
        if (_tmpIndex == 999) {
          __fetchRelationshipRecipeImage(_tmpCollection);
          _tmpIndex = 0;
          // A fresh map starts the next chunk so that no key is queried twice.
          _tmpCollection = new LongSparseArray<ArrayList<RecipeImage>>(999);
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipRecipeImage(_tmpCollection);
      }
      // All keys were handled by the chunk calls, so the direct query below must not run for the
      // full map.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`recipe_id`,`uri` FROM `recipe_image` WHERE `recipe_id` IN (");
    final int _inputSize = _map.size();
    // Adds one ? per key, so the statement takes exactly _inputSize arguments, all bound in the
    // loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      // Keys bind in ascending order because LongSparseArray keeps its keys sorted.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Opens no transaction of its own; each caller in this class calls it inside its own
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "recipe_id");
      // Without a recipe_id column no row can be matched to a recipe, so the lists stay as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row is added only when its recipe_id is one of the requested keys; all other rows are
        // skipped.
        final ArrayList<RecipeImage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RecipeImage _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpRecipeId;
          _tmpRecipeId = _cursor.getLong(_cursorIndexOfRecipeId);
          final String _tmpUri;
          // A NULL uri gives an image with a null uri rather than skipping the row.
          if (_cursor.isNull(_cursorIndexOfUri)) {
            _tmpUri = null;
          } else {
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
          }
          _item_1 = new RecipeImage(_tmpId,_tmpRecipeId,_tmpUri);
          // Images are appended in cursor order, and the query has no ORDER BY, so list order
          // follows whatever order SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
