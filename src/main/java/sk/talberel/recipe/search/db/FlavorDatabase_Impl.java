/*
 * Room database implementation over six tables. Its open helper creates the tables for a new file,
 * drops them on a destructive migration, and checks each one against an expected shape when the
 * file is opened. The same six table names appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a schema change must touch
 * all of them and the identity hash together. onOpen turns on foreign keys and starts the
 * invalidation tracker before user callbacks run. Each DAO getter builds its implementation on
 * first use, at most once per database object, using double-checked locking on this.
 */
package sk.talberel.recipe.search.db;

import android.content.Context;

import app.data.dao.ExpiryDao;
import app.data.dao.ExpiryDaoImpl;
import app.data.dao.ImageDao;
import app.data.dao.RecipeDaoImpl;
import app.data.dao.RecipeImageDaoImpl;
import app.data.dao.VideoCategoryDao;
import app.data.dao.VideoCategoryDaoImpl;
import app.data.dao.VideoDao;
import app.data.dao.VideoDaoImpl;
import app.data.dao.WishDao;
import app.data.dao.WishDao2;
import app.data.dao.WishDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements FlavorDatabase's abstract DAO getters; Room's base class calls createOpenHelper and
 * createInvalidationTracker while the database is being initialised.
 */
public final class FlavorDatabase_Impl extends FlavorDatabase {
   public static final int VERSION = 0;
   /**
    * Each DAO field starts null and is set by its getter on first request; volatile lets a
    * getter's unlocked first read see a fully built object that another thread stored.
    */
   public volatile ExpiryDao recipeDao;
   public volatile VideoCategoryDao categoryDao;
   public volatile VideoDao wishDao;
   public volatile WishDao recipeImageDao;
   public volatile ImageDao expiryDao;
   public volatile WishDao2 videoDao;

   /**
    * RoomOpenHelper calls the delegate below when the file is created, opened or migrated, and
    * compares the stored identity hash against the strings passed after it.
    */
   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The first string after this callback equals the hash written into room_master_table in createAllTables;
      // keep both identical when the schema changes.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
         // Called for a fresh file and again after dropAllTables; IF NOT EXISTS keeps each
         // statement from failing when a table is already present.
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // No column here has a DEFAULT, so onValidateSchema expects a null default for every
            // video_category column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `video_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT NOT NULL, `name` TEXT NOT NULL)");
            // Every column is NOT NULL without a default, so inserts must supply all of them
            // except the autoincrement id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
            // Column types, NOT NULL and DEFAULT values here must match the entries checked in onValidateSchema,
            // or validation reports a mismatch for this table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `link` TEXT NOT NULL DEFAULT '', `videoId` INTEGER NOT NULL DEFAULT 0)");
            // recipe_image rows are deleted together with their recipe, but the cascade only fires
            // because onOpen turns foreign keys on.
            db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, FOREIGN KEY(`recipe_id`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // The index name and column must match the index expected in onValidateSchema.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_image_recipe_id` ON `recipe_image` (`recipe_id`)");
            // price is REAL with DEFAULT 0, so validation expects type REAL and default text 0 for
            // it, not INTEGER.
            db.execSQL("CREATE TABLE IF NOT EXISTS `wish` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL DEFAULT '', `link` TEXT NOT NULL DEFAULT '', `price` REAL NOT NULL DEFAULT 0, `description` TEXT NOT NULL DEFAULT '')");
            // The table name is capitalised; createInvalidationTracker and onValidateSchema use the same spelling.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Expiry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL DEFAULT '', `link` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `expiration_date` INTEGER NOT NULL, `notify` INTEGER NOT NULL DEFAULT 0)");
            // room_master_table is not among the tables dropped in dropAllTables, so the stored
            // hash outlives a destructive migration until the next line rewrites it.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row under a fixed id, overwriting the hash instead
            // of failing when the row already exists.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa7efd451cf4aa31e5a2aaf72e999396')");
         }

         // Removes the six data tables, leaving room_master_table in place, then notifies
         // callbacks; Room runs createAllTables afterwards to rebuild them.
         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `video_category`");
            db.execSQL("DROP TABLE IF EXISTS `video`");
            db.execSQL("DROP TABLE IF EXISTS `recipe`");
            db.execSQL("DROP TABLE IF EXISTS `recipe_image`");
            db.execSQL("DROP TABLE IF EXISTS `wish`");
            db.execSQL("DROP TABLE IF EXISTS `Expiry`");
            // Each registered callback is told about the destructive migration, in list order.
            List<RoomDatabase.Callback> mCallbacks = FlavorDatabase_Impl.this.mCallbacks;
            // A null callback list skips notification entirely.
            if (mCallbacks != null) {
               int size = mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  FlavorDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
               }
            }

         }

         // Runs after the tables for a new file have been created, forwarding the event to every
         // registered callback in list order.
         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            List<RoomDatabase.Callback> mCallbacks = FlavorDatabase_Impl.this.mCallbacks;
            if (mCallbacks != null) {
               int size = mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  FlavorDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
               }
            }

         }

         // Order matters: the database reference is stored and foreign keys are enabled before the
         // tracker and callbacks touch the connection.
         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            FlavorDatabase_Impl.this.mDatabase = db;
            // SQLite keeps foreign key enforcement as a per-connection setting that is not stored
            // in the file, so it is set again on every open.
            db.execSQL("PRAGMA foreign_keys = ON");
            // Prepares the tracker's bookkeeping on this connection before any callback can run
            // queries.
            FlavorDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<RoomDatabase.Callback> mCallbacks = FlavorDatabase_Impl.this.mCallbacks;
            if (mCallbacks != null) {
               int size = mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  FlavorDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }

         }

         // Nothing needs to run after migrations finish.
         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes Room's full-text sync triggers before any migration step alters tables.
            DBUtil.dropFtsSyncTriggers(db);
         }

         // Compares each table read from the file against its expected shape in the order
         // video_category, video, recipe, recipe_image, wish, Expiry. It returns at the first
         // mismatch with a message showing expected and found, and reports success only when all
         // six match.
         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Initial capacity equals the column count. Each Column gives the name, SQL type, NOT
            // NULL flag and primary key position (1 for id, 0 for the rest), with null meaning no
            // default.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            TableInfo _infoVideoCategory = new TableInfo("video_category", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo _existingVideoCategory = TableInfo.read(db, "video_category");
            // TableInfo equality covers columns, foreign keys and indices, so an extra or retyped
            // column in the file also fails here.
            if (!_infoVideoCategory.equals(_existingVideoCategory)) {
               // The message names the table and its model class, then prints both descriptions,
               // which lets a mismatch such as a missing default be spotted.
               return new RoomOpenHelper.ValidationResult(false, "video_category(app.model.VideoCategory).\n Expected:\n" + _infoVideoCategory + "\n Found:\n" + _existingVideoCategory);
            } else {
               columns = new HashMap<>(7);
               columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
               columns.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, 1));
               columns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
               columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
               columns.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
               columns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
               columns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
               // video has seven columns, all NOT NULL without defaults, matching its CREATE TABLE
               // statement.
               TableInfo _infoVideo = new TableInfo("video", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
               TableInfo _existingVideo = TableInfo.read(db, "video");
               if (!_infoVideo.equals(_existingVideo)) {
                  return new RoomOpenHelper.ValidationResult(false, "video(app.model.Video).\n Expected:\n" + _infoVideo + "\n Found:\n" + _existingVideo);
               } else {
                  columns = new HashMap<>(5);
                  columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                  // Defaults are the literal SQL text with quotes included, for example '' for
                  // text and 0 for numbers, as written in createAllTables.
                  columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", 1));
                  columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, "''", 1));
                  columns.put("link", new TableInfo.Column("link", "TEXT", true, 0, "''", 1));
                  columns.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, "0", 1));
                  // recipe has no foreign keys or indices; only its column defaults differ from
                  // the earlier tables.
                  TableInfo _infoRecipe = new TableInfo("recipe", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                  TableInfo _existingRecipe = TableInfo.read(db, "recipe");
                  if (!_infoRecipe.equals(_existingRecipe)) {
                     return new RoomOpenHelper.ValidationResult(false, "recipe(app.model.Recipe).\n Expected:\n" + _infoRecipe + "\n Found:\n" + _existingRecipe);
                  } else {
                     columns = new HashMap<>(3);
                     columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                     columns.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
                     columns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                     // recipe_image is the only table checked with a foreign key and an index.
                     HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(1);
                     // CASCADE and NO ACTION mirror the delete and update actions of the FOREIGN
                     // KEY clause in createAllTables; column lists pair recipe_id with recipe.id.
                     foreignKeys.add(new TableInfo.ForeignKey("recipe", "CASCADE", "NO ACTION", Arrays.asList("recipe_id"), Arrays.asList("id")));
                     HashSet<TableInfo.Index> indices = new HashSet<>(1);
                     // false marks the index as not unique, matching the plain CREATE INDEX in
                     // createAllTables.
                     indices.add(new TableInfo.Index("index_recipe_image_recipe_id", false, Arrays.asList("recipe_id")));
                     TableInfo _infoRecipeImage = new TableInfo("recipe_image", columns, foreignKeys, indices);
                     TableInfo _existingRecipeImage = TableInfo.read(db, "recipe_image");
                     if (!_infoRecipeImage.equals(_existingRecipeImage)) {
                        return new RoomOpenHelper.ValidationResult(false, "recipe_image(app.model.RecipeImage).\n Expected:\n" + _infoRecipeImage + "\n Found:\n" + _existingRecipeImage);
                     } else {
                        columns = new HashMap<>(6);
                        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                        columns.put("image", new TableInfo.Column("image", "TEXT", true, 0, "''", 1));
                        columns.put("link", new TableInfo.Column("link", "TEXT", true, 0, "''", 1));
                        // Default text 0 without quotes matches DEFAULT 0 on the REAL column.
                        columns.put("price", new TableInfo.Column("price", "REAL", true, 0, "0", 1));
                        columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, "''", 1));
                        TableInfo _infoWish = new TableInfo("wish", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                        TableInfo _existingWish = TableInfo.read(db, "wish");
                        if (!_infoWish.equals(_existingWish)) {
                           return new RoomOpenHelper.ValidationResult(false, "wish(app.model.Wish).\n Expected:\n" + _infoWish + "\n Found:\n" + _existingWish);
                        } else {
                           columns = new HashMap<>(7);
                           columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                           columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                           columns.put("image", new TableInfo.Column("image", "TEXT", true, 0, "''", 1));
                           columns.put("link", new TableInfo.Column("link", "TEXT", true, 0, "''", 1));
                           columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, "''", 1));
                           columns.put("expiration_date", new TableInfo.Column("expiration_date", "INTEGER", true, 0, null, 1));
                           // notify defaults to 0, so rows inserted without it read as zero.
                           columns.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, "0", 1));
                           TableInfo _infoExpiry = new TableInfo("Expiry", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                           TableInfo _existingExpiry = TableInfo.read(db, "Expiry");
                           if (!_infoExpiry.equals(_existingExpiry)) {
                              return new RoomOpenHelper.ValidationResult(false, "Expiry(app.model.Expiry).\n Expected:\n" + _infoExpiry + "\n Found:\n" + _existingExpiry);
                           } else {
                              // Reached only after all six tables matched; there is nothing to
                              // report, so the message is null.
                              return new RoomOpenHelper.ValidationResult(true, null);
                           }
                        }
                     }
                  }
               }
            }
         }
      }, "fa7efd451cf4aa31e5a2aaf72e999396", "eaf3b368a9f629adb0ab2c0a3ce9b81d");
      Context _context = configuration.context;
      String _name = configuration.name;
      // A missing context fails fast with IllegalArgumentException before any file is opened.
      if (_context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         // The configured factory builds the real helper with this name and the delegate-backed
         // callback; opening that helper is what triggers the delegate hooks above.
         return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(openHelper).build());
      }
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // No shadow tables or views are declared. The six names listed must be exactly the tables
      // created in createAllTables.
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      // The tracker watches exactly these six names, so observers are notified only for changes to
      // them.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_category", "video", "recipe", "recipe_image", "wish", "Expiry");
   }

   /**
    * Declares, for each of the six DAO interfaces, that it needs no type converters; an empty list
    * means there are none to check for when the database is built.
    */
   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
      _typeConvertersMap.put(VideoCategoryDao.class, Collections.emptyList());
      _typeConvertersMap.put(VideoDao.class, Collections.emptyList());
      _typeConvertersMap.put(ExpiryDao.class, Collections.emptyList());
      _typeConvertersMap.put(WishDao.class, Collections.emptyList());
      _typeConvertersMap.put(WishDao2.class, Collections.emptyList());
      _typeConvertersMap.put(ImageDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public void clearAllTables() {
      // assertNotMainThread throws when called on the main thread, so this must run on a
      // background thread.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         _db.execSQL("PRAGMA foreign_keys = FALSE");
         super.beginTransaction();
         _db.execSQL("DELETE FROM `video_category`");
         _db.execSQL("DELETE FROM `video`");
         _db.execSQL("DELETE FROM `recipe`");
         _db.execSQL("DELETE FROM `recipe_image`");
         _db.execSQL("DELETE FROM `wish`");
         _db.execSQL("DELETE FROM `Expiry`");
         // Without this mark, endTransaction rolls back all six deletes.
         super.setTransactionSuccessful();
      } finally {
         // Runs even when a delete throws: the transaction is ended first, then foreign keys are
         // turned back on so later writes on this connection cascade again.
         super.endTransaction();
         _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
   }

   /**
    * Fast path returns an existing DAO without locking. Inside the lock the null check is
    * repeated, so two threads racing here still build only one RecipeDaoImpl.
    */
   @Override
   public WishDao getRecipeImageDao() {
      if (this.recipeImageDao != null) {
         return this.recipeImageDao;
      } else {
         synchronized (this) {
            if (this.recipeImageDao == null) {
               this.recipeImageDao = new RecipeDaoImpl(this);
            }

            return this.recipeImageDao;
         }
      }
   }

   /**
    * Same double-checked pattern: builds a RecipeImageDaoImpl once and returns that object on
    * every later call.
    */
   @Override
   public ImageDao getExpiryDao() {
      if (this.expiryDao != null) {
         return this.expiryDao;
      } else {
         synchronized (this) {
            if (this.expiryDao == null) {
               this.expiryDao = new RecipeImageDaoImpl(this);
            }

            return this.expiryDao;
         }
      }
   }

   /**
    * Locks on the database object, like the other getters, so DAO creation is serialised across
    * all six getters.
    */
   @Override
   public VideoCategoryDao getCategoryDao() {
      if (this.categoryDao != null) {
         return this.categoryDao;
      } else {
         synchronized (this) {
            if (this.categoryDao == null) {
               this.categoryDao = new VideoCategoryDaoImpl(this);
            }

            return this.categoryDao;
         }
      }
   }

   /**
    * Builds a VideoDaoImpl on first call; later calls return the cached object from the volatile
    * field.
    */
   @Override
   public VideoDao getWishDao() {
      if (this.wishDao != null) {
         return this.wishDao;
      } else {
         synchronized (this) {
            if (this.wishDao == null) {
               this.wishDao = new VideoDaoImpl(this);
            }

            return this.wishDao;
         }
      }
   }

   /**
    * Same lazy creation, building an ExpiryDaoImpl at most once per database object.
    */
   @Override
   public ExpiryDao videoDao() {
      if (this.recipeDao != null) {
         return this.recipeDao;
      } else {
         synchronized (this) {
            if (this.recipeDao == null) {
               this.recipeDao = new ExpiryDaoImpl(this);
            }

            return this.recipeDao;
         }
      }
   }

   /**
    * Last getter in the pattern, building a WishDaoImpl at most once and reusing it afterwards.
    */
   @Override
   public WishDao2 wishDao() {
      if (this.videoDao != null) {
         return this.videoDao;
      } else {
         synchronized (this) {
            if (this.videoDao == null) {
               this.videoDao = new WishDaoImpl(this);
            }

            return this.videoDao;
         }
      }
   }
}
