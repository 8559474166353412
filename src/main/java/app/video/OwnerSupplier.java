package app.video;

import d.m.b.m;

import f.l.a.a;
import f.l.b.h_2;

public final class OwnerSupplier extends h_2 implements a {
	public final m fragment;
	
	public OwnerSupplier(m fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Object a() {
		// Returns the fragment itself, which makes the fragment the owner of the view model store.
		return fragment;
	}
}
