package app.video;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.adapter.VideoAdapter;
import app.model.Video;

/**
 * Shows the found videos, stops the spinner and shows the empty text only for an empty list.
 */
public final class VideoListObserver implements Observer<List<Video>> {
	public final VideoAdapter adapter;
	public final VideoLibraryFragment fragment;

	public VideoListObserver(VideoAdapter adapter, VideoLibraryFragment fragment) {
		this.adapter = adapter;
		this.fragment = fragment;
	}

	@Override
	public void onChanged(List<Video> videos) {
		adapter.submitList(videos);
		fragment.binding.progressBar.setVisibility(View.GONE);
		fragment.binding.header.getRoot().setVisibility(videos == null || videos.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
