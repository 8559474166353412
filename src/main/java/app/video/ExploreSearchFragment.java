/*
 * Hosts a two-tab pager of search results and hides the tabs while a web video is full screen.
 * onCreateView inflates the binding. onViewCreated then wires the pager adapter, the tab titles
 * and the tab listener, and observes the activity-scoped fullscreen flag that ChromeClientListener
 * sets.
 */
package app.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayoutMediator;

import app.adapter.MainPagerAdapter;
import app.ui.binding.TabPagerBinding;
import app.viewmodel.ExploreViewModel;

import sk.talberel.makeup.R;

/**
 * Search results for the explore query: tab "web" (WebViewFragment) and tab "library"
 * (VideoLibraryFragment). The tabs hide while a web video plays full screen.
 */
public final class ExploreSearchFragment extends Fragment {
	public TabPagerBinding binding;

	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = TabPagerBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		binding.pager.setAdapter(new MainPagerAdapter(this));
		// Position 0 gets the web title, and every other position gets the library title.
		new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) ->
				tab.setText(position == 0 ? R.string.tab_web : R.string.tab_library)).attach();
		binding.tabs.addOnTabSelectedListener(new SearchTabListener(this));

		// The view model is scoped to the activity, so this fragment and its pages share one
		// ExploreViewModel. Observing with the view lifecycle drops the observer when the view is
		// destroyed.
		final ExploreViewModel viewModel = new ViewModelProvider(requireActivity()).get(ExploreViewModel.class);
		viewModel.fullscreen.observe(getViewLifecycleOwner(), new TabVisibilityObserver(binding));
	}
}
