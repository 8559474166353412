package app.video;

import androidx.activity.ComponentActivity;

import d.m.b.m;
import d.p.b0;

import f.l.a.a;
import f.l.b.g_2;
import f.l.b.h_2;

/**
 * Supplies the default view model factory of the enclosing activity.
 */
public final class ViewModelFactorySupplier extends h_2 implements a {
	public final m fragment;
	
	public ViewModelFactorySupplier(m fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Object a() {
		// Throws if the fragment is not yet attached to an activity.
		final ComponentActivity activity = fragment.p0();
		g_2.b(activity, "requireActivity()");
		// The activity's default factory, so view models made here match those made by the
		// activity itself.
		final b0.b_2 factory = activity.h();
		g_2.b(factory, "requireActivity().defaultViewModelProviderFactory");
		return factory;
	}
}
