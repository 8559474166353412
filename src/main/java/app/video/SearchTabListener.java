/*
 * Keeps the search pager in step with the tabs: selecting a tab moves the pager in
 * ExploreSearchFragment's binding to that tab's index, while unselecting and reselecting do
 * nothing.
 */
package app.video;

import com.google.android.material.tabs.TabLayout;

public final class SearchTabListener implements TabLayout.OnTabSelectedListener {
	public final ExploreSearchFragment fragment;
	
	public SearchTabListener(ExploreSearchFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		fragment.binding.pager.setCurrentItem(tab.getPosition());
	}
	
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}
	
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}
}
