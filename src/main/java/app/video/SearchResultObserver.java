package app.video;

import androidx.appcompat.widget.SearchView;

import app.search.SearchQuery;

import d.m.b.a;
import d.m.b.b0;
import d.p.s;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.fragments.ExploreFragment;

/**
 * Shows the current search query in the search view and opens the search results.
 *
 * @see ExploreFragment
 */
public final class SearchResultObserver implements s {
	public final ExploreFragment fragment;
	
	public SearchResultObserver(ExploreFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void a(final Object value) {
		final SearchQuery query = (SearchQuery) value;
		final SearchView searchView = fragment.searchView;
		if (searchView != null) {
			// A null query clears the search view text; the second argument keeps the text change
			// from submitting a query.
			searchView.B(query != null ? query.toText(false) : null, false);
		}
		if (query != null) {
			// Uses the activity's fragment manager, so the results replace whatever is in the
			// activity's container.
			final b0 fragmentManager = fragment.p0().q();
			final a transaction = new a(fragmentManager);
			transaction.f(R.id.fragment_container_view, new ExploreSearchFragment(), "explore_search", 2);
			// Added to the back stack, so pressing back returns to the previous screen.
			transaction.c(null);
			transaction.d();
		}
	}
}
