package app.video;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.TabPagerBinding;

/**
 * Hides the tab layout while the observed value is true and shows it otherwise.
 */
public final class TabVisibilityObserver implements Observer {
	public final TabPagerBinding binding;
	
	public TabVisibilityObserver(TabPagerBinding binding) {
		this.binding = binding;
	}
	
	@Override
	public final void onChanged(final Object value) {
		// A null value throws when it is unboxed below.
		final Boolean hide = (Boolean) value;
		final View tabLayout = binding.tabs;
		// GONE, not INVISIBLE, so the tabs take no space while hidden.
		tabLayout.setVisibility(!hide.booleanValue() ? View.VISIBLE : View.GONE);
	}
}
