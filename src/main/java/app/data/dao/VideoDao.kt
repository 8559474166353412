/*
 * Declares a suspending insert, delete and full read of videos, plus a name search whose results
 * come as live data.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import app.model.Video

abstract class VideoDao {
    abstract suspend fun insert(vararg entity: Video): List<Long>

    abstract suspend fun delete(vararg entity: Video)

    abstract suspend fun getAllVideos(): List<Video>

    abstract fun searchVideosByName(query: String): LiveData<List<Video>>
}
