// Stand-in for Google Play Billing (not the real library, which Maven cannot serve here): a store that
// connects, owns no purchases (the user has not paid) and ends every purchase flow without a purchase
// (USER_CANCELED). Its products are listed in products.json beside this file. Results arrive on the
// main thread, as the library delivers them. Only a test's own call (addPurchaseForTest) puts a
// purchase into the store; resetForTest empties it again.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    // The store's side, shared by every client of the process, as the Play Store is on a device.
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static BillingClient lastConnected;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; the real library uses it to bind to the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup here always succeeds and onBillingServiceDisconnected is never called; the real
     * library calls it when the service connection drops.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            synchronized (ownedPurchases) {
                lastConnected = this;
            }
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        final BillingResult result = checkReady();
        final List<Purchase> purchases = new ArrayList<>();
        // Only one-time products are sold here, so a subscription query finds nothing.
        if (result.getResponseCode() == BillingResponseCode.OK && SkuType.INAPP.equals(skuType)) {
            synchronized (ownedPurchases) {
                purchases.addAll(ownedPurchases);
            }
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result, purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = checkReady();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Purchase not found.");
            synchronized (ownedPurchases) {
                for (int i = 0; i < ownedPurchases.size(); i++) {
                    final Purchase purchase = ownedPurchases.get(i);
                    if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                        // The store marks it acknowledged; its JSON and signature stay as signed.
                        ownedPurchases.set(i, new Purchase(purchase));
                        result = new BillingResult(BillingResponseCode.OK, "");
                        break;
                    }
                }
            }
        }
        final BillingResult finalResult = result;
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(finalResult));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        final BillingResult result = checkReady();
        final List<SkuDetails> found = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            for (SkuDetails details : loadProducts()) {
                if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(result, found));
    }

    /** The flow opens and the user leaves it without paying: the listener hears USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult result = checkReady();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            mainHandler.post(() -> listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
        }
        return result;
    }

    /**
     * For tests only: the store now owns this purchase. Later queries report it, and the listener of
     * the last connected client hears of it, as of a purchase completed outside the app.
     */
    public static void addPurchaseForTest(Purchase purchase) {
        final BillingClient client;
        synchronized (ownedPurchases) {
            ownedPurchases.add(purchase);
            client = lastConnected;
        }
        if (client != null) {
            client.mainHandler.post(() -> client.listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        }
    }

    /** For tests only: the store owns no purchase again and forgets its last connected client. */
    public static void resetForTest() {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
            lastConnected = null;
        }
    }

    private BillingResult checkReady() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected to the store.");
    }

    private static List<SkuDetails> loadProducts() {
        final List<SkuDetails> products = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("products.json")) {
            if (in == null) {
                return products;
            }
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            final JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                products.add(new SkuDetails(array.getJSONObject(i).toString()));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("products.json cannot be read", e);
        }
        return products;
    }
}
