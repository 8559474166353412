package app.billing;

import app.settings.DialogCallbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks of an interstitial ad shown by {@link AdViewModel}.
 */
public final class AdCallback extends FullScreenContentCallback {
	public final AdViewModel viewModel;
	public final DialogCallbacks listener;
	
	public AdCallback(final AdViewModel viewModel, final DialogCallbacks listener) {
		super();
		this.viewModel = viewModel;
		this.listener = listener;
	}
	
	/**
	 * Loads the next interstitial with no callbacks, so nothing in the UI reacts to that load.
	 */
	@Override
	public void onAdShowedFullScreenContent() {
		viewModel.loadInterstitialAd(null);
	}
	
	@Override
	public void onAdDismissedFullScreenContent() {
		// The listener is told only after the ad is cleared, so isInterstitialReady is already
		// false when it runs.
		viewModel.interstitialAd = null; // the shown ad can't be shown again
		
		if (listener != null) {
			listener.onReset();
		}
	}
}
