/*
 * Rescans the device's video MediaStore and syncs the result into the local database through
 * videoDao. updateVideosInDb first reads the stored rows and then queries MediaStore, sorted by
 * display name, building one Video per row. It keeps the stored id for any video whose videoId is
 * already known, deletes stored rows that the scan no longer finds, and then inserts the scanned
 * list. messageLiveData and searchQuery are exposed for observers, but this file never writes to
 * them.
 */
package app.viewmodel

import android.app.Application
import android.content.ContentUris
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.talberel.recipe.search.AndroidApp
import sk.talberel.recipe.search.db.FlavorDatabase

class VideoViewModel(application: Application) : AndroidViewModel(application) {
    val videoDao = FlavorDatabase.getInstance(application).getWishDao()
    val messageLiveData = MutableLiveData<String>()
    @JvmField
    val searchQuery = MutableLiveData("")


    /**
     * Runs on Dispatchers.Default inside viewModelScope, so clearing the ViewModel cancels the
     * scan. The returned Job lets callers wait for the scan or cancel it.
     */
    fun updateVideosInDb() = viewModelScope.launch(Dispatchers.Default) {
        // Read before the scan so that stored ids can be matched against the fresh rows below.
        val oldVideos = videoDao.getAllVideos()

        // READ AVALABLE VIDEOS
        val projection = mutableListOf(
            MediaStore.Video.Media._ID,                 //0
            MediaStore.Video.Media.DISPLAY_NAME,        //1
            MediaStore.Video.Media.SIZE,                //2
            MediaStore.Video.Media.DATE_ADDED,          //3
            MediaStore.MediaColumns.DATA                //4
        )
        // DURATION is requested only on Android Q and later. On older versions the projection has
        // five columns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            projection.add(MediaStore.Video.Media.DURATION)     //5

        // With no filter, every video under the external content URI is returned.
        val selection = null
        val selectionArgs = null
        val sortOrder = "${MediaStore.Video.Media.DISPLAY_NAME} ASC"

        val query = AndroidApp.instance!!.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection.toTypedArray(),
            selection,
            selectionArgs,
            sortOrder
        )


        val videos = mutableListOf<Video>()
        // If query returns null, videos stays empty, and the delete step then removes every stored
        // row with a positive videoId.
        query?.use { cursor ->
            // Cache column indices.
            val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
            val nameAndExtensionColumn =
                cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
            val dateColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
            val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            // This is null below Q, so duration starts at 0 and the retriever is used instead.
            val durationColumn =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                else null
            val metaDataRetriever = MediaMetadataRetriever()

            while (cursor.moveToNext()) {
                val videoId = cursor.getLong(idColumn)
                // On Q and later the uri is a content URI built from the row id, so id 42 becomes
                // EXTERNAL_CONTENT_URI followed by "/42". Below Q it is the file path taken from
                // DATA.
                val uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            videoId
                        ).toString()
                    else
                        cursor.getString(dataColumn)
                var duration = durationColumn?.let { cursor.getLong(it) } ?: 0L
                // A zero duration, whether from a missing column or a stored zero, is looked up
                // again with the shared retriever. A failure is printed and leaves the duration at
                // 0.
                if (duration == 0L) {
                    try {
                        metaDataRetriever.setDataSource(AndroidApp.instance!!, Uri.parse(uri))
                        duration =
                            metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?.toLong() ?: 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The first argument, 0, is the id for new rows. Matched rows have it replaced by
                // the stored id below.
                val video =
                    Video(
                        0,
                        videoId,
                        uri,
                        cursor.getString(nameAndExtensionColumn) ?: "",
                        cursor.getLong(sizeColumn),
                        cursor.getLong(dateColumn),
                        duration
                    )
                videos.add(video)
            }
            metaDataRetriever.release()
            cursor.close()
        }

        // For each scanned video whose videoId matches a stored one, the stored id is carried
        // over. This compares every scanned video against every stored one.
        videos.forEachIndexed { indexV, video ->
            oldVideos.forEach { old ->
                if (video.videoId == old.videoId) {
                    videos[indexV] =
                        Video(old.id, video.videoId, video.uri, video.name, video.size, video.date, video.duration)
                }
            }
        }

        // Stored rows with a positive videoId that the scan did not find are deleted. Rows with a
        // videoId of 0 or below are never removed here.
        oldVideos
            .filter { it.videoId > 0 }
            .filter { old -> videos.none { it.videoId == old.videoId } }
            .run { videoDao.delete(*this.toTypedArray()) }


        // All scanned videos go into one insert call: new rows with id 0 and known rows with their
        // stored id.
        videoDao.insert(*videos.toTypedArray())

    }

}
