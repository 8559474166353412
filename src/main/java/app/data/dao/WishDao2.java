package app.data.dao;

import androidx.lifecycle.LiveData;

import app.model.Wish;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Abstract Room data access for the wish table. It offers LiveData streams and suspend one-shot
 * reads, which take a Continuation.
 */
public abstract class WishDao2 {

    public abstract LiveData<List<Wish>> getAllWishes();

    public abstract Object getWishImages(final Continuation<? super List<String>> continuation);

    /**
     * Completes with null when no wish has the given id.
     */
    public abstract Object getWishById(final long id, final Continuation<? super Wish> continuation);

    public abstract LiveData<Wish> getWishLiveById(final long id);
}
