/*
 * Forwards a tap on an expiry row to the adapter's TimerFragment as handleMenuAction with action
 * code 0, and does nothing when the weakly held fragment is gone.
 */
package app.adapter;

import android.view.View;

import app.model.Expiry;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.fragments.TimerFragment;

public final class ExpiryClickListener implements View.OnClickListener {
    public final ExpiryListAdapter owner;
    public final Expiry expiry;

    public ExpiryClickListener(ExpiryListAdapter owner, Expiry expiry) {
        this.owner = owner;
        this.expiry = expiry;
    }

    @Override
    public final void onClick(View it) {
        ExpiryListAdapter owner = this.owner;
        Expiry expiry = this.expiry;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(expiry, "$expiry");
        // The expiry is the one captured when the row was bound, not looked up again at click
        // time.
        TimerFragment fragment = (TimerFragment) owner.fragmentRef.get();
        if (fragment != null) {
            fragment.handleMenuAction(expiry, 0);
        }
    }
}
