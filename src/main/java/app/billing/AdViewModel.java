package app.billing;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import app.billing.manager.BillingManager;
import app.settings.DialogCallbacks;

import d.b.c.m;
import d.p.r;

import e.c.b.a.a.e_2;
import e.c.b.a.a.l;
import e.c.b.a.a.y.a;
import e.c.b.a.e.a.ao;
import e.c.b.a.e.a.en;
import e.c.b.a.e.a.eq;
import e.c.b.a.e.a.fq;
import e.c.b.a.e.a.hn;
import e.c.b.a.e.a.jn;
import e.c.b.a.e.a.lm;
import e.c.b.a.e.a.m10;
import e.c.b.a.e.a.nt;
import e.c.b.a.e.a.p40;
import e.c.b.a.e.a.tp;
import e.c.b.a.e.a.up;

import java.util.List;
import java.util.Objects;

import sk.talberel.makeup.R;

/**
 * A base class that provides ads-related functionality and uses {@link BillingManager} to find out
 * whether ads were removed by a purchase.
 *
 * @see BillingManager
 */
public abstract class AdViewModel extends d.r.b_2 {

	public BillingManager billingManager;
	@Nullable
	public a interstitialAd;
	public boolean adsRemoved; // true when a purchase that removes ads is found
	public final r<List<Purchase>> purchases = new r<>(); // current list of purchases
	public final r<e.c.b.a.a.a0.a> nativeAd = new r<>();
	
	/**
	 * @return true if an interstitial ad is loaded and ads were not removed.
	 */
	public final boolean isInterstitialReady() {
		// A loaded ad counts as not ready once ads were removed, so the caller never shows it.
		final a ad = adsRemoved ? null : interstitialAd;
		return ad != null;
	}
	
	/**
	 * Loads an interstitial ad and reports the result to the given callbacks.
	 */
	public final void loadInterstitialAd(@Nullable final DialogCallbacks callbacks) {
		final e.c.b.a.a.y.b_2 callback = new e.c.b.a.a.y.b_2() {
			@Override
			public void b(final Object loaded) {
				final a ad = (a) loaded;
				// Stored before the callbacks run, so isInterstitialReady reports true from here
				// on.
				interstitialAd = ad;
				
				// Set the ad callbacks
				ad.b(new AdCallback(AdViewModel.this, null));
				
				// A successful load calls onHide and a failed load calls onShow on the same
				// callbacks; null callbacks skip both.
				if (callbacks != null) {
					callbacks.onHide();
				}
			}
			
			@Override
			public void a(@NonNull final l error) {
				if (callbacks != null) {
					callbacks.onShow();
				}
			}
		};
		a.a(this, getString(R.string.interstitial_ad_id), new e_2(new e_2.a()), callback);
	}
	
	/**
	 * Builds a native ad loader and loads a native ad into {@link ViewModelHolder}.
	 */
	public final void loadNativeAd() {
		final String adUnitId = getString(R.string.native_ad_id);
		// Throws when the context is null, before any loader is built.
		e.c.b.a.a.v.a.h(this, "context cannot be null");
		final hn clientFactory = jn.a.c;
		final m10 adapterCreator = new m10();
		Objects.requireNonNull(clientFactory);
		final ao adLoaderBuilder = (ao) new en(clientFactory, this, adUnitId, adapterCreator).d(this, false);
		final ViewModelHolder listener = new ViewModelHolder(this);
		try {
			adLoaderBuilder.S2(new p40(listener));
		} catch (RemoteException exception) {
			e.c.b.a.a.v.a.Q2("Failed to add google native ad listener", exception);
		}
		try {
			adLoaderBuilder.d3(new nt(4, false, -1, false, 1, null, false, 0));
		} catch (RemoteException exception) {
			e.c.b.a.a.v.a.Q2("Failed to specify native ad options", exception);
		}
		
		e.c.b.a.a.d_2 adLoader;
		try {
			// If building the loader fails, a loader over an empty builder is used instead, so the
			// load call below still has a target and only logs.
			adLoader = new e.c.b.a.a.d_2(this, adLoaderBuilder.b(), lm.a);
		} catch (RemoteException exception) {
			e.c.b.a.a.v.a.I2("Failed to build AdLoader.", exception);
			final fq emptyLoader = new fq();
			adLoader = new e.c.b.a.a.d_2(this, new eq(emptyLoader), lm.a);
		}
		
		final tp requestBuilder = new tp();
		// Every native request carries this device id in the request builder's list.
		requestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
		final up adRequest = new up(requestBuilder);
		try {
			adLoader.c.W(adLoader.a_3.a(adLoader.b, adRequest));
		} catch (RemoteException exception) {
			e.c.b.a.a.v.a.I2("Failed to load ad.", exception);
		}
	}
	
	/**
	 * Shows the loaded interstitial ad, unless ads were removed.
	 *
	 * @param activity the activity that shows the ad
	 * @param listener notified when the shown ad goes away
	 * @see #loadInterstitialAd(DialogCallbacks)
	 */
	public final void showInterstitialAd(@NonNull final m activity, @Nullable final DialogCallbacks listener) {
		// Nothing is shown and the listener is never called when ads were removed or no ad is
		// loaded.
		final a ad = adsRemoved ? null : interstitialAd;
		if (ad != null) {
			// The callbacks are replaced with ones that carry this listener, so the listener hears
			// when this ad goes away.
			ad.b(new AdCallback(this, listener));
			ad.d(activity);
		}
	}
	
	/**
	 * Refresh {@link #adsRemoved} from {@link #purchases}
	 */
	public final void refreshAdsRemoved() {
		// A null or empty purchase list leaves adsRemoved false, so ads show again.
		final List<Purchase> list = purchases.d();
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
