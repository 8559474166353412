package app.video;

import androidx.appcompat.widget.SearchView;

import app.search.SearchQuery;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.fragments.ExploreFragment;

/**
 * Shows the current search query in the search view and opens the search results.
 *
 * @see ExploreFragment
 */
public final class SearchResultObserver implements Observer {
	public final ExploreFragment fragment;
	/**
	 * The query already set when this observer was registered: it is shown, but its results are not
	 * opened again.
	 */
	public final SearchQuery shown;
	
	public SearchResultObserver(ExploreFragment fragment, SearchQuery shown) {
		this.fragment = fragment;
		this.shown = shown;
	}
	
	@Override
	public final void onChanged(final Object value) {
		final SearchQuery query = (SearchQuery) value;
		final SearchView searchView = fragment.searchView;
		if (searchView != null) {
			// A null query clears the search view text; the second argument keeps the text change
			// from submitting a query.
			searchView.setQuery(query != null ? query.toText(false) : null, false);
		}
		if (query != null && query != shown
				&& fragment.getChildFragmentManager().findFragmentByTag("explore_search") == null) {
			// Uses the explore fragment's own fragment manager, so the results replace the categories
			// in its container.
			final FragmentManager fragmentManager = fragment.getChildFragmentManager();
			final FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.fragment_container_view, new ExploreSearchFragment(), "explore_search");
			// Added to the back stack, so pressing back returns to the previous screen.
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}
}
