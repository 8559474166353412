/*
 * Declares the wish storage calls: suspending insert, delete, single lookup and image paths, plus
 * live data for the wish list and for one wish.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import app.model.Wish

abstract class WishDao2 {
    abstract suspend fun insert(vararg entity: Wish): List<Long>

    abstract suspend fun delete(vararg entity: Wish)

    abstract fun getAll(): LiveData<List<Wish>>

    abstract suspend fun getImagePaths(): List<String>

    abstract suspend fun getWish(id: Long): Wish?

    abstract fun getWishLiveById(id: Long): LiveData<Wish>
}
