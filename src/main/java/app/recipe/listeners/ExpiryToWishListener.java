/*
 * Starts WishActivity from the expiry detail screen and hands over the expiry's id and name.
 */
package app.recipe.listeners;

import android.content.Intent;
import android.view.View;

import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity;
import sk.talberel.recipe.search.ui.activities.WishActivity;

import app.model.Expiry;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryToWishListener implements View.OnClickListener {
    public final ExpiryDetailActivity activity;

    @Override
    public final void onClick(View view) {
        ExpiryDetailActivity activity = this.activity;
        int i = ExpiryDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The extras are read from activity.expiry at click time, so they reflect the latest
        // expiry the observer stored.
        Intent intent = new Intent(activity, WishActivity.class);

        Expiry expiry = activity.expiry;
        if (expiry != null) {
            // The id is keyed "expiry_id", unlike the "id" key that WishDetailToWishListener sends
            // to the same WishActivity, so an expiry's id and a wish's id arrive under different
            // keys.
            intent.putExtra("expiry_id", expiry.id);
            Expiry expiry2 = activity.expiry;
            if (expiry2 != null) {
                intent.putExtra("name", expiry2.name);
                activity.startActivity(intent);

                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("expiry");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("expiry");
        throw null;
    }

    public ExpiryToWishListener(ExpiryDetailActivity activity) {
        this.activity = activity;
    }
}
