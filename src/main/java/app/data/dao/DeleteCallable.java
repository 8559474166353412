/*
 * Deletes a batch of Expiry rows through the DAO's deletion adapter inside one transaction on the
 * DAO's database. If handleMultiple throws, the transaction ends without being marked successful,
 * so no delete in the batch is kept; otherwise it returns Unit to the coroutine caller.
 */
package app.data.dao;

import app.model.Expiry;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteCallable implements Callable<Unit> {
  public final ExpiryDaoImpl dao;
  public final Expiry[] entities;

  public DeleteCallable(ExpiryDaoImpl dao,Expiry[] entities ) {
    this.dao = dao;
    this.entities = entities;
  }

  @Override
  public Unit call() throws Exception {
    this.dao.database.beginTransaction();
    try {
      this.dao.deletionAdapter.handleMultiple(this.entities);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Runs on both paths. It commits when setTransactionSuccessful was reached and rolls back
      // otherwise.
      this.dao.database.endTransaction();
    }
  }
}
