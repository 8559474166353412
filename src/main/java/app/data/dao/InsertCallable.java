/*
 * Inserts a batch of Expiry rows through the DAO's insertion adapter inside one transaction and
 * returns the row ids the adapter reports, one per entity in array order. If the insert throws,
 * the transaction ends unmarked and rolls back, so no rows from the batch remain.
 */
package app.data.dao;

import app.model.Expiry;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertCallable implements Callable<List<Long>> {
  public final ExpiryDaoImpl dao;
  public final Expiry[] entities;

  public InsertCallable(ExpiryDaoImpl dao,Expiry[] entities ) {
    this.dao = dao;
    this.entities = entities;
  }

  @Override
  public List<Long> call() throws Exception {
    this.dao.database.beginTransaction();
    try {
      final List<Long> _result = this.dao.insertionAdapter.insertAndReturnIdsList(this.entities);
      this.dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
