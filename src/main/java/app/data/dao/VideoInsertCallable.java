/*
 * Inserts or replaces a batch of videos in one transaction and returns their row ids, for
 * VideoDaoImpl.insert.
 */
package app.data.dao;

import app.model.Video;

import java.util.List;
import java.util.concurrent.Callable;

public class VideoInsertCallable implements Callable<List<Long>>
{
    public final VideoDaoImpl dao;
    public final Video[] videos;

    @Override
    public List<Long> call() throws Exception {
        this.dao.database.beginTransaction();
        List<Long> videoIdList;
        try {
            // One row id per video in array order. If any insert throws, setTransactionSuccessful
            // is skipped, endTransaction discards the whole batch and no list is returned.
            videoIdList = VideoInsertCallable.this.dao.insertionAdapterOfVideo.insertAndReturnIdsList(VideoInsertCallable.this.videos);
            VideoInsertCallable.this.dao.database.setTransactionSuccessful();
        }
        finally {
            VideoInsertCallable.this.dao.database.endTransaction();
        }
        return videoIdList;
    }

    public VideoInsertCallable(final VideoDaoImpl dao, final Video[] videos) {
        this.dao = dao;
        this.videos = videos;
    }
}
