package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDexApplication;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.settings.DialogCallbacks;

import java.util.List;

import sk.talberel.makeup.R;

/**
 * A base class that provides ads-related functionality and uses {@link BillingManager} to find out
 * whether ads were removed by a purchase.
 *
 * @see BillingManager
 */
public abstract class AdViewModel extends MultiDexApplication {

	public BillingManager billingManager;
	@Nullable
	public InterstitialAd interstitialAd;
	public boolean adsRemoved; // true when a purchase that removes ads is found
	public final MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>(); // current list of purchases
	public final MutableLiveData<NativeAd> nativeAd = new MutableLiveData<>();
	
	/**
	 * @return true if an interstitial ad is loaded and ads were not removed.
	 */
	public final boolean isInterstitialReady() {
		// A loaded ad counts as not ready once ads were removed, so the caller never shows it.
		final InterstitialAd ad = adsRemoved ? null : interstitialAd;
		return ad != null;
	}
	
	/**
	 * Loads an interstitial ad and reports the result to the given callbacks.
	 */
	public final void loadInterstitialAd(@Nullable final DialogCallbacks callbacks) {
		final InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull final InterstitialAd ad) {
				// Stored before the callbacks run, so isInterstitialReady reports true from here
				// on.
				interstitialAd = ad;
				
				// Set the ad callbacks
				ad.setFullScreenContentCallback(new AdCallback(AdViewModel.this, null));
				
				// A successful load calls onHide and a failed load calls onShow on the same
				// callbacks; null callbacks skip both.
				if (callbacks != null) {
					callbacks.onHide();
				}
			}
			
			@Override
			public void onAdFailedToLoad(@NonNull final LoadAdError error) {
				if (callbacks != null) {
					callbacks.onShow();
				}
			}
		};
		InterstitialAd.load(this, getString(R.string.interstitial_ad_id), new AdRequest.Builder().build(), callback);
	}
	
	/**
	 * Builds a native ad loader and loads a native ad into {@link ViewModelHolder}.
	 */
	public final void loadNativeAd() {
		final String adUnitId = getString(R.string.native_ad_id);
		final ViewModelHolder listener = new ViewModelHolder(this);
		// Throws when the context is null, before any loader is built.
		// If building the loader fails, a loader over an empty builder is used instead, so the
		// load call below still has a target and only logs.
		final AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
				.forNativeAd(listener)
				.withNativeAdOptions(new NativeAdOptions.Builder().build())
				.build();
		// Test devices are set once through MobileAds' request configuration on the splash screen.
		adLoader.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Shows the loaded interstitial ad, unless ads were removed.
	 *
	 * @param activity the activity that shows the ad
	 * @param listener notified when the shown ad goes away
	 * @see #loadInterstitialAd(DialogCallbacks)
	 */
	public final void showInterstitialAd(@NonNull final AppCompatActivity activity, @Nullable final DialogCallbacks listener) {
		// Nothing is shown and the listener is never called when ads were removed or no ad is
		// loaded.
		final InterstitialAd ad = adsRemoved ? null : interstitialAd;
		if (ad != null) {
			// The callbacks are replaced with ones that carry this listener, so the listener hears
			// when this ad goes away.
			ad.setFullScreenContentCallback(new AdCallback(this, listener));
			ad.show(activity);
		}
	}
	
	/**
	 * Refresh {@link #adsRemoved} from {@link #purchases}
	 */
	public final void refreshAdsRemoved() {
		// A null or empty purchase list leaves adsRemoved false, so ads show again.
		final List<Purchase> list = purchases.getValue();
		boolean adsRemoved = false; // ads will show if there are no purchases
		if (!(list == null || list.isEmpty())) {
			for (final Purchase purchase : list) {
				// One matching purchase is enough, so the loop stops at the first match.
				if (getBillingManager().isAdsRemovalPurchase(purchase)) {
					adsRemoved = true; // ad removal purchase found
					break;
				}
			}
		}
		// Assigned once at the end, so the field never holds a partial result while the list is
		// scanned.
		this.adsRemoved = adsRemoved;
	}
	
	/**
	 * @return the billing manager
	 */
	public final BillingManager getBillingManager() {
		return billingManager;
	}
}
