package sk.talberel.recipe.search.ui.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import app.recipe.listeners.PurchaseObserver;
import app.recipe.listeners.ReloadClickListener;
import app.ui.binding.PriceDialogBinding;
import sk.talberel.makeup.R;
import sk.talberel.recipe.search.AndroidApp;

/**
 * The "remove ads" purchase screen: shows the product with its price from the store, buys it through
 * the billing manager and closes once a valid purchase arrives.
 */
public final class PurchaseActivity extends AppCompatActivity implements SkuDetailsResponseListener {
    public PriceDialogBinding binding;
    @Nullable
    public SkuDetails skuDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PriceDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AndroidApp.instance.purchases.observe(this, new PurchaseObserver(this));
        reload();
    }

    /**
     * Asks the store for the product again; the button calls it after an error.
     */
    public void reload() {
        // Clearing the product and disabling the button means buy() cannot run with a stale
        // product while the query is out. The button is enabled again only in
        // onSkuDetailsResponse.
        skuDetails = null;
        binding.button.setEnabled(false);
        AndroidApp.instance.getBillingManager().querySkuDetails(this);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, @Nullable List<SkuDetails> list) {
        // Any non-OK code, a null list or an empty list takes the retry branch. Only the first
        // product in the list is offered.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
            skuDetails = list.get(0);
            binding.title.setText(skuDetails.getTitle());
            binding.description.setText(skuDetails.getDescription());
            binding.subtitle.setText(skuDetails.getPrice());
            binding.button.setText(R.string.buy);
            // The listener is set again on each response, so a retry that succeeds swaps the retry
            // action for buying.
            binding.button.setOnClickListener(view -> buy());
        } else {
            binding.subtitle.setText(R.string.purchase_unavailable);
            binding.button.setText(R.string.purchase_retry);
            binding.button.setOnClickListener(new ReloadClickListener(this));
        }
        // Both branches end here, so the button stays disabled only while a query is pending.
        binding.button.setEnabled(true);
    }

    /**
     * Opens the store's purchase flow; a flow that cannot start shows the error and the retry button.
     */
    public void buy() {
        final BillingResult result = AndroidApp.instance.getBillingManager().launchPurchase(this, skuDetails);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // A null list forces the error branch: the unavailable text and the retry button
            // replace the buy action.
            onSkuDetailsResponse(result, null);
        }
    }
}
