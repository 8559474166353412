package app.data.dao;

import androidx.lifecycle.LiveData;

import app.model.Video;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Abstract Room data access for the video table. Suspend-style reads take a Continuation, and
 * search results are observed as LiveData.
 */
public abstract class VideoDao {
    public abstract Object getAllVideos(final Continuation<? super List<Video>> continuation);

    public abstract LiveData<List<Video>> searchVideosByName(final String query);
}
