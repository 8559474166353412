/*
 * Returns the hosting activity's view model store when invoked, so CategoriesFragment's
 * ExploreViewModel lives as long as the activity rather than the fragment.
 */
package app.video;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoriesStoreSupplier extends Lambda implements Function0 {
	public final Fragment fragment;
	
	public CategoriesStoreSupplier(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Object invoke() {
		// Needs the fragment attached; otherwise requireActivity throws.
		final ComponentActivity activity = fragment.requireActivity();
		final ViewModelStore viewModelStore = activity.getViewModelStore();
		return viewModelStore;
	}
	
}
