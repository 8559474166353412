/*
 * On each change, appends the query's text form to the video search address and loads the result
 * into the web view. A null query leaves the current page as it is.
 */
package app.video;

import androidx.lifecycle.Observer;

import app.search.SearchQuery;
import app.ui.binding.ConstraintWebBinding;

/**
 * Loads the web video search for each new explore query.
 */
public final class WebSearchObserver implements Observer<SearchQuery> {
	public static final String VIDEO_SEARCH_URL = "https://m.youtube.com/results?search_query=";

	public final ConstraintWebBinding binding;

	public WebSearchObserver(ConstraintWebBinding binding) {
		this.binding = binding;
	}

	@Override
	public void onChanged(SearchQuery query) {
		if (query != null) {
			binding.webView.loadUrl(VIDEO_SEARCH_URL + query.toText(true));
		}
	}
}
