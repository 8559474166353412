package app.billing;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives the loaded native ads for {@link AdViewModel}.
 */
public final class ViewModelHolder implements NativeAd.OnNativeAdLoadedListener {
	/**
	 * Keeps the view model that the loaded native ads are meant for.
	 */
	public final AdViewModel viewModel;

	public ViewModelHolder(AdViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onNativeAdLoaded(NativeAd ad) {
		viewModel.nativeAd.setValue(ad);
	}
}
