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

import d.u.g_2;
import d.u.n;
import d.u.p;
import d.u.x.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database that creates, drops, opens and validates six tables, and lazily builds the
 * DAOs.
 */
public final class FlavorDatabase_Impl extends FlavorDatabase {
   public static final int VERSION = 0;
   public volatile ExpiryDao recipeDao;
   public volatile VideoCategoryDao categoryDao;
   public volatile VideoDao wishDao;
   public volatile WishDao recipeImageDao;
   public volatile ImageDao expiryDao;
   public volatile WishDao2 videoDao;

   @Override
   public d.w.a.c_2 e(g_2 configuration) {
      // The first string after this callback equals the hash written into room_master_table in a;
      // keep both identical when the schema changes.
      p openHelper = new p(configuration, new p.a(2) {
         @Override
         public void a(d.w.a.b_2 db) {
            // Every statement uses IF NOT EXISTS, so running this again on a partly created file
            // does not fail.
            db.m("CREATE TABLE IF NOT EXISTS `video_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT NOT NULL, `name` TEXT NOT NULL)");
            db.m("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
            // Column types, NOT NULL and DEFAULT values here must match the entries checked in g,
            // or validation reports a mismatch for this table.
            db.m("CREATE TABLE IF NOT EXISTS `recipe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `link` TEXT NOT NULL DEFAULT '', `videoId` INTEGER NOT NULL DEFAULT 0)");
            // recipe_image rows are deleted together with their recipe, but the cascade only fires
            // because d turns foreign keys on.
            db.m("CREATE TABLE IF NOT EXISTS `recipe_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, FOREIGN KEY(`recipe_id`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // The index name and column must match the index expected in g.
            db.m("CREATE INDEX IF NOT EXISTS `index_recipe_image_recipe_id` ON `recipe_image` (`recipe_id`)");
            db.m("CREATE TABLE IF NOT EXISTS `wish` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL DEFAULT '', `link` TEXT NOT NULL DEFAULT '', `price` REAL NOT NULL DEFAULT 0, `description` TEXT NOT NULL DEFAULT '')");
            // The table name is capitalised; d and g use the same spelling.
            db.m("CREATE TABLE IF NOT EXISTS `Expiry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL DEFAULT '', `link` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `expiration_date` INTEGER NOT NULL, `notify` INTEGER NOT NULL DEFAULT 0)");
            // The marker table keeps one row with the fixed id 42; INSERT OR REPLACE overwrites
            // it, so there are never two hash rows.
            db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa7efd451cf4aa31e5a2aaf72e999396')");
         }

         @Override
         public void b(d.w.a.b_2 db) {
            db.m("DROP TABLE IF EXISTS `video_category`");
            db.m("DROP TABLE IF EXISTS `video`");
            db.m("DROP TABLE IF EXISTS `recipe`");
            db.m("DROP TABLE IF EXISTS `recipe_image`");
            db.m("DROP TABLE IF EXISTS `wish`");
            db.m("DROP TABLE IF EXISTS `Expiry`");
            // Callbacks are only checked for null here; none of them is invoked on drop.
            List<d.u.o.b_2> mCallbacks = FlavorDatabase_Impl.this.h;
            if (mCallbacks != null) {
               int size = mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  Objects.requireNonNull(FlavorDatabase_Impl.this.h.get(i));
               }
            }

         }

         @Override
         public void c(d.w.a.b_2 db) {
            // Each registered callback receives the database, in list order.
            List<d.u.o.b_2> mCallbacks = FlavorDatabase_Impl.this.h;
            if (mCallbacks != null) {
               int size = mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  FlavorDatabase_Impl.this.h.get(i).a(db);
               }
            }

         }

         @Override
         public void d(d.w.a.b_2 db) {
            // The handle is stored first, so the outer instance already holds it while the calls
            // below run.
            FlavorDatabase_Impl.this.a_3 = db;
            // SQLite leaves foreign keys off for each new connection, so this must run on every
            // open for the cascade on recipe_image to apply.
            db.m("PRAGMA foreign_keys = ON");
            FlavorDatabase_Impl.this.k(db);
            List<d.u.o.b_2> mCallbacks = FlavorDatabase_Impl.this.h;
            if (mCallbacks != null) {
               int size = mCallbacks.size();
               for (int i = 0; i < size; i++) {
                  FlavorDatabase_Impl.this.h.get(i).b(db);
               }
            }

         }

         @Override
         public void e(d.w.a.b_2 db) {
         }

         @Override
         public void f(d.w.a.b_2 db) {
            d.u.x.b_2.a(db);
         }

         @Override
         public p.b_2 g(d.w.a.b_2 db) {
            // The initial capacity equals the column count of the table being checked.
            HashMap<String, d_2.a> columns = new HashMap<>(3);
            // In each column entry, true mirrors NOT NULL, the fourth argument is 1 only for the
            // primary key, and the fifth is the default.
            columns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
            columns.put("image", new d_2.a("image", "TEXT", true, 0, null, 1));
            columns.put("name", new d_2.a("name", "TEXT", true, 0, null, 1));
            d_2 _infoVideoCategory = new d_2("video_category", columns, new HashSet<d_2.b_2>(0), new HashSet<d_2.d_3>(0));
            d_2 _existingVideoCategory = d_2.a(db, "video_category");
            if (!_infoVideoCategory.equals(_existingVideoCategory)) {
               return new p.b_2(false, "video_category(sk.talberel.recipe.search.db.entities.VideoCategory).\n Expected:\n" + _infoVideoCategory + "\n Found:\n" + _existingVideoCategory);
            } else {
               columns = new HashMap<>(7);
               columns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
               columns.put("video_id", new d_2.a("video_id", "INTEGER", true, 0, null, 1));
               columns.put("uri", new d_2.a("uri", "TEXT", true, 0, null, 1));
               columns.put("name", new d_2.a("name", "TEXT", true, 0, null, 1));
               columns.put("size", new d_2.a("size", "INTEGER", true, 0, null, 1));
               columns.put("date", new d_2.a("date", "INTEGER", true, 0, null, 1));
               columns.put("duration", new d_2.a("duration", "INTEGER", true, 0, null, 1));
               d_2 _infoVideo = new d_2("video", columns, new HashSet<d_2.b_2>(0), new HashSet<d_2.d_3>(0));
               d_2 _existingVideo = d_2.a(db, "video");
               if (!_infoVideo.equals(_existingVideo)) {
                  return new p.b_2(false, "video(sk.talberel.recipe.search.db.entities.Video).\n Expected:\n" + _infoVideo + "\n Found:\n" + _existingVideo);
               } else {
                  columns = new HashMap<>(5);
                  columns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
                  // Defaults are the literal SQL text with quotes included, for example '' for
                  // text and 0 for numbers, as written in a.
                  columns.put("name", new d_2.a("name", "TEXT", true, 0, "''", 1));
                  columns.put("description", new d_2.a("description", "TEXT", true, 0, "''", 1));
                  columns.put("link", new d_2.a("link", "TEXT", true, 0, "''", 1));
                  columns.put("videoId", new d_2.a("videoId", "INTEGER", true, 0, "0", 1));
                  d_2 _infoRecipe = new d_2("recipe", columns, new HashSet<d_2.b_2>(0), new HashSet<d_2.d_3>(0));
                  d_2 _existingRecipe = d_2.a(db, "recipe");
                  if (!_infoRecipe.equals(_existingRecipe)) {
                     return new p.b_2(false, "recipe(sk.talberel.recipe.search.db.entities.Recipe).\n Expected:\n" + _infoRecipe + "\n Found:\n" + _existingRecipe);
                  } else {
                     columns = new HashMap<>(3);
                     columns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
                     columns.put("recipe_id", new d_2.a("recipe_id", "INTEGER", true, 0, null, 1));
                     columns.put("uri", new d_2.a("uri", "TEXT", true, 0, null, 1));
                     HashSet<d_2.b_2> foreignKeys = new HashSet<>(1);
                     // CASCADE and NO ACTION mirror the delete and update actions of the FOREIGN
                     // KEY clause in a; column lists pair recipe_id with recipe.id.
                     foreignKeys.add(new d_2.b_2("recipe", "CASCADE", "NO ACTION", Arrays.asList("recipe_id"), Arrays.asList("id")));
                     HashSet<d_2.d_3> indices = new HashSet<>(1);
                     indices.add(new d_2.d_3("index_recipe_image_recipe_id", false, Arrays.asList("recipe_id")));
                     d_2 _infoRecipeImage = new d_2("recipe_image", columns, foreignKeys, indices);
                     d_2 _existingRecipeImage = d_2.a(db, "recipe_image");
                     if (!_infoRecipeImage.equals(_existingRecipeImage)) {
                        return new p.b_2(false, "recipe_image(sk.talberel.recipe.search.db.entities.RecipeImage).\n Expected:\n" + _infoRecipeImage + "\n Found:\n" + _existingRecipeImage);
                     } else {
                        columns = new HashMap<>(6);
                        columns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
                        columns.put("name", new d_2.a("name", "TEXT", true, 0, null, 1));
                        columns.put("image", new d_2.a("image", "TEXT", true, 0, "''", 1));
                        columns.put("link", new d_2.a("link", "TEXT", true, 0, "''", 1));
                        columns.put("price", new d_2.a("price", "REAL", true, 0, "0", 1));
                        columns.put("description", new d_2.a("description", "TEXT", true, 0, "''", 1));
                        d_2 _infoWish = new d_2("wish", columns, new HashSet<d_2.b_2>(0), new HashSet<d_2.d_3>(0));
                        d_2 _existingWish = d_2.a(db, "wish");
                        if (!_infoWish.equals(_existingWish)) {
                           return new p.b_2(false, "wish(sk.talberel.recipe.search.db.entities.Wish).\n Expected:\n" + _infoWish + "\n Found:\n" + _existingWish);
                        } else {
                           columns = new HashMap<>(7);
                           columns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
                           columns.put("name", new d_2.a("name", "TEXT", true, 0, null, 1));
                           columns.put("image", new d_2.a("image", "TEXT", true, 0, "''", 1));
                           columns.put("link", new d_2.a("link", "TEXT", true, 0, "''", 1));
                           columns.put("description", new d_2.a("description", "TEXT", true, 0, "''", 1));
                           columns.put("expiration_date", new d_2.a("expiration_date", "INTEGER", true, 0, null, 1));
                           columns.put("notify", new d_2.a("notify", "INTEGER", true, 0, "0", 1));
                           d_2 _infoExpiry = new d_2("Expiry", columns, new HashSet<d_2.b_2>(0), new HashSet<d_2.d_3>(0));
                           d_2 _existingExpiry = d_2.a(db, "Expiry");
                           if (!_infoExpiry.equals(_existingExpiry)) {
                              return new p.b_2(false, "Expiry(sk.talberel.recipe.search.db.entities.Expiry).\n Expected:\n" + _infoExpiry + "\n Found:\n" + _existingExpiry);
                           } else {
                              // Reached only when all six tables match.
                              return new p.b_2(true, null);
                           }
                        }
                     }
                  }
               }
            }
         }
      }, "fa7efd451cf4aa31e5a2aaf72e999396", "eaf3b368a9f629adb0ab2c0a3ce9b81d");
      // The context is checked only after the helper is built; a null context throws here and no
      // database is returned.
      Context _context = configuration.b;
      String _name = configuration.c;
      if (_context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         d.w.a.g.c_2 factory = (d.w.a.g.c_2) configuration.a;
         return new d.w.a.g.b_2(_context, _name, openHelper, false);
      }
   }

   @Override
   public n d() {
      // No shadow tables or views are declared. The six names listed must be exactly the tables
      // created in a.
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      return new n(this, _shadowTablesMap, _viewTables, "video_category", "video", "recipe", "recipe_image", "wish", "Expiry");
   }

   @Override
   public Map<Class<?>, List<Class<?>>> g() {
      // Each DAO interface is mapped to an empty list, so no extra classes are registered for any
      // of them.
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
   public WishDao getRecipeImageDao() {
      // Double-checked lazy creation. The volatile field lets this unlocked read see a fully built
      // instance, and the recheck under the lock stops two threads from each creating one.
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

   @Override
   public ImageDao getExpiryDao() {
      // Same double-checked pattern as getRecipeImageDao.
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

   @Override
   public VideoCategoryDao getCategoryDao() {
      // Same double-checked pattern; the first caller builds the instance and later callers reuse
      // it.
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

   @Override
   public VideoDao getWishDao() {
      // Same double-checked pattern; the instance lives as long as this database object.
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

   @Override
   public ExpiryDao videoDao() {
      // Same double-checked pattern, with the lock taken only on first use.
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

   @Override
   public WishDao2 wishDao2() {
      // Same double-checked pattern as the other getters.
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
