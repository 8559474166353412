package app.data.dao;

import androidx.lifecycle.LiveData;

import app.model.Expiry;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style lookups take a Continuation and return Object, the Kotlin coroutine calling shape
 * seen from Java.
 */
public abstract class ExpiryDao {
  public abstract LiveData<List<Expiry>> observeAll();

  public abstract Object findById(long id, Continuation<? super Expiry> continuation);

  public abstract LiveData<Expiry> observeById(long id);
}
