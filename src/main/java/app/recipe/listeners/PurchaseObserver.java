/*
 * Closes the purchase screen once the observed purchase list holds a purchase that the
 * BillingManager accepts. A null list is ignored. Otherwise the billing manager comes from
 * AndroidApp.instance, which must be set or checkNotNull throws.
 */
package app.recipe.listeners;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import app.billing.AdViewModel;
import app.billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.AndroidApp;
import sk.talberel.recipe.search.ui.activities.PurchaseActivity;

public final class PurchaseObserver implements Observer {
    public final PurchaseActivity activity;

    public PurchaseObserver(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        Iterable purchases = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (purchases != null) {
            AdViewModel adViewModel = AndroidApp.instance;
            Intrinsics.checkNotNull(adViewModel);
            BillingManager billingManager = adViewModel.getBillingManager();
            // Finds the first purchase the billing manager accepts
            Iterator iterator = purchases.iterator();
            Object validPurchase;
            // The do-while stops at the first purchase that isPurchaseValid accepts, so later
            // purchases are not checked; for example [invalid, valid, valid] calls it twice. An
            // empty or all-invalid list leaves validPurchase null and the screen open.
            do {
                if (!iterator.hasNext()) {
                    validPurchase = null;
                    break;
                }
                validPurchase = iterator.next();
            } while (!billingManager.isPurchaseValid((Purchase) validPurchase));
            if (validPurchase != null) {
                activity.finish();
            }
        }
    }
}
