/*
 * Inserts or replaces a batch of wishes in one transaction and returns their row ids, for
 * WishDaoImpl.insert.
 */
package app.data.dao;

import app.model.Wish;

import java.util.List;
import java.util.concurrent.Callable;

public class WishInsertCallable implements Callable<List<Long>>
{
    public final WishDaoImpl dao;
    public final Wish[] wishes;

    @Override
    public List<Long> call() throws Exception {
        this.dao.database.beginTransaction();
        List<Long> wishIdList;
        try {
            // One row id per wish in array order. If any insert throws, setTransactionSuccessful
            // is skipped, endTransaction discards the batch and no list is returned.
            wishIdList = WishInsertCallable.this.dao.insertionAdapterOfWish.insertAndReturnIdsList(WishInsertCallable.this.wishes);
            WishInsertCallable.this.dao.database.setTransactionSuccessful();
        }
        finally {
            WishInsertCallable.this.dao.database.endTransaction();
        }
        return wishIdList;
    }

    public WishInsertCallable(final WishDaoImpl dao, final Wish[] wishes) {
        this.dao = dao;
        this.wishes = wishes;
    }
}
