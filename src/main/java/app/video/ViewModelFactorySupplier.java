/*
 * Used by VideoLibraryFragment as the factory producer for its activity-scoped ExploreViewModel,
 * and invoked when that lazy view model is first read.
 */
package app.video;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory of the enclosing activity.
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {
	public final Fragment fragment;
	
	public ViewModelFactorySupplier(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Object invoke() {
		// requireActivity throws if the fragment is detached at that moment.
		final ComponentActivity activity = fragment.requireActivity();
		final ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
		return factory;
	}
}
