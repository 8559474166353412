package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.model.Video;

import java.util.List;

/**
 * Maps a search text to the stored videos whose name contains it.
 */
public final class VideoSearchFunction implements Function<String, LiveData<List<Video>>> {
    public final VideoViewModel viewModel;

    public VideoSearchFunction(VideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<List<Video>> apply(String query) {
        return viewModel.getVideoDao().searchVideosByName("%" + query + "%");
    }
}
