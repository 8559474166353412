package app.video;

import androidx.activity.ComponentActivity;

import d.m.b.m;
import d.p.c0;

import f.l.a.a;
import f.l.b.g_2;
import f.l.b.h_2;

public final class CategoriesStoreSupplier extends h_2 implements a {
	public final m fragment;
	
	public CategoriesStoreSupplier(m fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Object a() {
		// Throws if the fragment is not attached, so this runs no earlier than the first use of
		// the view model.
		final ComponentActivity activity = fragment.p0();
		g_2.b(activity, "requireActivity()");
		final c0 viewModelStore = activity.j();
		g_2.b(viewModelStore, "requireActivity().viewModelStore");
		return viewModelStore;
	}
	
}
