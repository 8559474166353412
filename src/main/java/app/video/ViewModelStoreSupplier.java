package app.video;

import androidx.activity.ComponentActivity;

import d.m.b.m;
import d.p.c0;
import d.p.d0;

import f.l.a.a;
import f.l.b.g_2;
import f.l.b.h_2;

/**
 * Supplies the view model store either of the enclosing activity (selector 0) or of the owner
 * produced by the given producer (selector 1).
 */
public final class ViewModelStoreSupplier extends h_2 implements a {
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
	public final Object a() {
		switch (selector) {
			case 0: {
				// Throws if the fragment is not attached to an activity.
				final ComponentActivity activity = ((m) owner).p0();
				g_2.b(activity, "requireActivity()");
				final c0 viewModelStore = activity.j();
				g_2.b(viewModelStore, "requireActivity().viewModelStore");
				return viewModelStore;
			}
			case 1: {
				// The owner must be a supplier whose result is a view model store owner, or the
				// casts throw.
				final c0 viewModelStore = ((d0) ((a) owner).a()).j();
				g_2.b(viewModelStore, "ownerProducer().viewModelStore");
				return viewModelStore;
			}
			default:
				// Throws a NullPointerException for an unknown selector.
				throw null;
		}
	}
}
