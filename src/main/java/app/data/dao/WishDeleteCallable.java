/*
 * Deletes a batch of wishes by id inside one transaction and completes with Unit, for
 * WishDaoImpl.delete to run through CoroutinesRoom.
 */
package app.data.dao;

import app.model.Wish;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class WishDeleteCallable implements Callable<Unit>
{
    public final WishDaoImpl dao;
    public final Wish[] wishes;

    @Override
    public Unit call() throws Exception {
        WishDeleteCallable.this.dao.database.beginTransaction();
        try {
            WishDeleteCallable.this.dao.deletionAdapterOfWish.handleMultiple(WishDeleteCallable.this.wishes);
            // Reached only if every delete ran; if handleMultiple throws, endTransaction rolls the
            // whole batch back.
            WishDeleteCallable.this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            WishDeleteCallable.this.dao.database.endTransaction();
        }
    }

    public WishDeleteCallable(final WishDaoImpl dao, final Wish[] wishes) {
        this.dao = dao;
        this.wishes = wishes;
    }
}
