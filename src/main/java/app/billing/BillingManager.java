package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import billing.security.BillingSecurity;
import sk.talberel.recipe.search.AndroidApp;

/**
 * Connects to Google Play Billing, keeps {@link AdViewModel#purchases} up to date and runs the
 * purchase flow of the product that removes ads.
 */
public final class BillingManager implements BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Product id of the ads-removal item; the details query and isAdsRemovalPurchase both match on
     * it.
     */
    public static final String REMOVE_ADS_SKU = "remove_ads";

    public final BillingClient billingClient;

    public BillingManager() {
        // Built on the application instance, so the client holds no activity. Pending purchases
        // are allowed, so a purchase can arrive still PENDING.
        billingClient = BillingClient.newBuilder(AndroidApp.instance).setListener(this)
                .enablePendingPurchases().build();
        // Connecting starts at construction; the outcome arrives in onBillingSetupFinished.
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // On success the owned purchases are read at once, so the first posted list comes from
            // the store.
            queryPurchases();
        } else {
            // The store cannot be reached: an empty list still lets the splash move on, with ads.
            postPurchases(new ArrayList<>());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing to wait for when the connection drops before any list was posted.
        if (AndroidApp.instance.purchases.getValue() == null) {
            postPurchases(new ArrayList<>());
        }
    }

    /**
     * Reads the owned one-time purchases and posts them, an empty list when the store fails.
     */
    public void queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                postPurchases(purchases);
            } else {
                postPurchases(new ArrayList<>());
            }
        });
    }

    /**
     * Every path ends here, so purchases always gets a non-null list, even on failure. setValue
     * must run on the main thread, and the ads flag is refreshed after each set.
     */
    private void postPurchases(List<Purchase> purchases) {
        final AndroidApp app = AndroidApp.instance;
        app.purchases.setValue(purchases);
        app.refreshAdsRemoved();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow changes nothing; a new purchase is acknowledged and the whole
        // list read again.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Acknowledging is asynchronous; the query below does not wait for it, so a listed
            // purchase may still read as unacknowledged.
            for (Purchase purchase : purchases) {
                acknowledgePurchase(purchase);
            }
            queryPurchases();
        } else {
            Log.i("BillingManager", "Purchase flow ended: " + billingResult.getResponseCode() + " "
                    + billingResult.getDebugMessage());
        }
    }

    /**
     * @return true if the purchase is completed and its signature verifies with the app's key
     */
    public boolean isPurchaseValid(Purchase purchase) {
        // Pending and unspecified purchases never count, whatever their signature.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return false;
        }
        try {
            return BillingSecurity.verifySignature(BillingSecurity.loadPublicKey(), purchase.getOriginalJson(),
                    purchase.getSignature());
        } catch (IOException e) {
            // A key that cannot be loaded counts as invalid, so ads stay on.
            return false;
        }
    }

    /**
     * @return true if the purchase is a valid purchase of the product that removes ads
     */
    public boolean isAdsRemovalPurchase(Purchase purchase) {
        // The id check runs first, so signatures are verified only for the ads product.
        return purchase.getSkus().contains(REMOVE_ADS_SKU) && isPurchaseValid(purchase);
    }

    /**
     * Acknowledges a completed purchase that is not acknowledged yet; others are left alone.
     */
    public void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) {
            return;
        }
        final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        // The result is only logged.
        billingClient.acknowledgePurchase(params, billingResult -> Log.i("BillingManager",
                "Acknowledged: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage()));
    }

    /**
     * Asks the store for the product that removes ads; reconnects first when the connection was lost,
     * so a retry after a failed answer can succeed.
     */
    public void querySkuDetails(SkuDetailsResponseListener listener) {
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
        final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(REMOVE_ADS_SKU))
                .setType(BillingClient.SkuType.INAPP).build();
        // Sent at once, without waiting for a reconnect to finish; success or failure goes to the
        // listener.
        billingClient.querySkuDetailsAsync(params, listener);
    }

    /**
     * Opens the store's purchase flow for the product; its result arrives at
     * {@link #onPurchasesUpdated}.
     */
    public BillingResult launchPurchase(Activity activity, SkuDetails skuDetails) {
        // The returned result only says whether the flow opened; the purchase itself arrives
        // later.
        return billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }
}
