package app.video;

import androidx.activity.ComponentActivity;

import d.m.b.m;
import d.p.b0;

import f.l.a.a;
import f.l.b.g_2;
import f.l.b.h_2;

public final class CategoriesFactorySupplier extends h_2 implements a {
	public final m fragment;
	
	public CategoriesFactorySupplier(m fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Object a() {
		final ComponentActivity activity = fragment.p0();
		g_2.b(activity, "requireActivity()");
		// The activity's default factory builds the view model shared through the activity's
		// store.
		final b0.b_2 viewModelFactory = activity.h();
		g_2.b(viewModelFactory, "requireActivity().defaultViewModelProviderFactory");
		return viewModelFactory;
	}
}
