package app.video;

import androidx.lifecycle.Observer;

import app.search.SearchQuery;

/**
 * Filters the video library by the text of the explore query.
 */
public final class VideoLibraryObserver implements Observer<SearchQuery> {
	public final VideoLibraryFragment fragment;

	public VideoLibraryObserver(VideoLibraryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(SearchQuery query) {
		fragment.getSearchViewModel().searchQuery.setValue(query != null ? query.getText() : "");
	}
}
