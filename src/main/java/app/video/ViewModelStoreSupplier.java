package app.video;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store either of the enclosing activity (selector 0) or of the owner
 * produced by the given producer (selector 1).
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
	/**
	 * Only 0 and 1 are valid; any other value makes a throw when the store is asked for.
	 */
	public final int selector;
	public final Object owner;
	
	public ViewModelStoreSupplier(int selector, Object owner) {
		super(0);
		this.selector = selector;
		this.owner = owner;
	}
	
	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: {
				// Throws if the fragment is not attached to an activity.
				final ComponentActivity activity = ((Fragment) owner).requireActivity();
				final ViewModelStore viewModelStore = activity.getViewModelStore();
				return viewModelStore;
			}
			case 1: {
				// The owner must be a supplier whose result is a view model store owner, or the
				// casts throw.
				final ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) owner).invoke()).getViewModelStore();
				return viewModelStore;
			}
			default:
				// Throws a NullPointerException for an unknown selector.
				throw null;
		}
	}
}
