/*
 * Returns the hosting activity's default view model factory for WebViewFragment's lazily created
 * ExploreViewModel, paired with the activity store from WebViewStoreSupplier.
 */
package app.video;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebViewFactorySupplier extends Lambda implements Function0 {
	public final Fragment fragment;
	
	public WebViewFactorySupplier(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Object invoke() {
		// Throws IllegalStateException when the fragment has no activity at invoke time.
		final ComponentActivity activity = fragment.requireActivity();
		final ViewModelProvider.Factory viewModelFactory = activity.getDefaultViewModelProviderFactory();
		return viewModelFactory;
	}
}
