/*
 * Returns the hosting activity's view model store, so WebViewFragment's ExploreViewModel is the
 * activity-wide instance and outlives the fragment's own views.
 */
package app.video;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebViewStoreSupplier extends Lambda implements Function0 {
	public final Fragment fragment;
	
	public WebViewStoreSupplier(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Object invoke() {
		// Throws if the fragment is detached.
		final ComponentActivity activity = fragment.requireActivity();
		final ViewModelStore viewModelStore = activity.getViewModelStore();
		return viewModelStore;
	}
}
