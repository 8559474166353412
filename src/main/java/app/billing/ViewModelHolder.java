package app.billing;

import e.c.b.a.a.a0.a;

/**
 * Receives the loaded native ads for {@link AdViewModel}.
 */
public final class ViewModelHolder implements a.c_2 {
	/**
	 * Keeps the view model that the loaded native ads are meant for.
	 */
	public final AdViewModel viewModel;

	public ViewModelHolder(AdViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
