/*
 * Declares the expiry storage calls: suspending insert, delete, id lookup and image paths, plus
 * live data for the whole list and for one row.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import app.model.Expiry

abstract class ExpiryDao {
  abstract suspend fun insert(vararg entity: Expiry): List<Long>

  abstract suspend fun delete(vararg entity: Expiry)

  abstract fun getAll(): LiveData<List<Expiry>>

  abstract suspend fun findById(id: Long): Expiry?

  abstract fun observeById(id: Long): LiveData<Expiry>

  abstract suspend fun getImagePaths(): List<String>
}
