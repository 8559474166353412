/*
 * Sends a tap to the adapter's ShopItemFragment as handleMenuAction with action code 0 for the
 * bound wish, the counterpart of ShopWishAddListener's 1.
 */
package app.adapter;

import android.view.View;

import app.model.Wish;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.fragments.ShopItemFragment;

public final class ShopWishRemoveListener implements View.OnClickListener {
    public final WishAdapter owner;
    public final Wish wish;

    public ShopWishRemoveListener(WishAdapter owner, Wish wish) {
        this.owner = owner;
        this.wish = wish;
    }

    @Override
    public final void onClick(View it) {
        WishAdapter owner = this.owner;
        Wish wish = this.wish;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(wish, "$wish");
        // Looked up at click time through the weak reference; null means the fragment is gone, and
        // the tap is dropped.
        ShopItemFragment fragment = (ShopItemFragment) owner.fragmentRef.get();
        if (fragment != null) {
            fragment.handleMenuAction(wish, 0);
        }
    }
}
