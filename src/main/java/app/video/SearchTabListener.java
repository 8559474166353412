package app.video;

/**
 * Holds the search fragment that the tab events are meant for.
 */
public final class SearchTabListener implements e.c.b.b.c0.e_2.b_2 {
	public final ExploreSearchFragment fragment;
	
	public SearchTabListener(ExploreSearchFragment fragment) {
		this.fragment = fragment;
	}
}
