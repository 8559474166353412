/*
 * Deletes a batch of videos by id inside one transaction and completes with Unit, for
 * VideoDaoImpl.delete to run through CoroutinesRoom.
 */
package app.data.dao;

import app.model.Video;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class VideoDeleteCallable implements Callable<Unit>
{
    public final VideoDaoImpl dao;
    public final Video[] videos;

    @Override
    public Unit call() throws Exception {
        VideoDeleteCallable.this.dao.database.beginTransaction();
        try {
            VideoDeleteCallable.this.dao.deletionAdapterOfVideo.handleMultiple(VideoDeleteCallable.this.videos);
            // Marked successful only after every delete ran; if handleMultiple throws,
            // endTransaction rolls the whole batch back.
            VideoDeleteCallable.this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            VideoDeleteCallable.this.dao.database.endTransaction();
        }
    }

    public VideoDeleteCallable(final VideoDaoImpl dao, final Video[] videos) {
        this.dao = dao;
        this.videos = videos;
    }
}
