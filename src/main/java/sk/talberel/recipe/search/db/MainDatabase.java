/*
 * Abstract Room database base class declaring four DAO accessors for a subclass to implement, plus
 * a shared static instance slot.
 */
package sk.talberel.recipe.search.db;

import app.data.dao.ImageDao;
import app.data.dao.VideoCategoryDao;
import app.data.dao.VideoDao;
import app.data.dao.WishDao;

import androidx.room.RoomDatabase;

public abstract class MainDatabase extends RoomDatabase {
  /**
   * volatile makes a value written by one thread visible to other threads; nothing in this class
   * assigns it.
   */
  public static volatile FlavorDatabase instance;

  public abstract VideoCategoryDao getCategoryDao();

  public abstract WishDao getRecipeImageDao();

  public abstract ImageDao getExpiryDao();

  public abstract VideoDao getWishDao();
}
