/*
 * Hands back the given fragment as the view model store owner, letting ViewModelStoreSupplier with
 * selector 1 scope a view model to that fragment.
 */
package app.video;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
	public final Fragment fragment;
	
	public OwnerSupplier(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Object invoke() {
		return fragment;
	}
}
