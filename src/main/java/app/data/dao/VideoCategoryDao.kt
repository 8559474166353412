/*
 * Declares a suspending insert and a full clear of the video categories, and live data of the
 * whole category list.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import app.model.VideoCategory

abstract class VideoCategoryDao {
  abstract suspend fun insertCategories(vararg categories: VideoCategory): List<Long>

  abstract suspend fun deleteAllVideoCategories()

  abstract fun getAll(): LiveData<List<VideoCategory>>
}
