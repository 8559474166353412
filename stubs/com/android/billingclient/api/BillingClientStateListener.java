// Stand-in for Google Play Billing (not the real library, which Maven cannot serve here): the connection hooks.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
