/*
 * Click handler for the purchase screen that just calls PurchaseActivity.reload. The clicked view
 * is ignored, and the activity reference is fixed at construction.
 */
package app.recipe.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.activities.PurchaseActivity;

public final class ReloadClickListener implements View.OnClickListener {

    public final PurchaseActivity activity;

    public ReloadClickListener(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        PurchaseActivity purchaseActivity = this.activity;
        Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
        purchaseActivity.reload();
    }
}
