package app.video;

import android.view.View;

import app.ui.binding.ExploreSearchBinding;

import d.p.s;

import f.l.b.g_2;

/**
 * Hides the tab layout while the observed value is true and shows it otherwise.
 */
public final class TabVisibilityObserver implements s {
	public final ExploreSearchBinding binding;
	
	public TabVisibilityObserver(ExploreSearchBinding binding) {
		this.binding = binding;
	}
	
	@Override
	public final void a(final Object value) {
		// A null value throws when it is unboxed below.
		final Boolean hide = (Boolean) value;
		g_2.e(binding, "$binding");
		final View tabLayout = binding.tabLayout;
		g_2.d(tabLayout, "binding.tabLayout");
		// GONE, not INVISIBLE, so the tabs take no space while hidden.
		tabLayout.setVisibility(!hide.booleanValue() ? View.VISIBLE : View.GONE);
	}
}
