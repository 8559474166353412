package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.relation.RecipeWithImages;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Reads only; the single-row lookups give null through the continuation or live data when nothing
 * matches.
 */
public abstract class WishDao {
  public abstract LiveData<List<RecipeWithImages>> observeAll();

  public abstract LiveData<List<RecipeWithImages>> observeByName(String name);

  public abstract LiveData<RecipeWithImages> observeById(long id);

  /**
   * Resolves through the continuation with the list of names.
   */
  public abstract Object getNames(Continuation<? super List<String>> continuation);

  public abstract Object findById(long id, Continuation<? super RecipeWithImages> continuation);
}
