// Stand-in for Google Play Billing (not the real library, which Maven cannot serve here): hears the result of a
// purchase flow and of purchases made outside the app.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
