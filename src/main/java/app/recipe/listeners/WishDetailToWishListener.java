/*
 * Opens WishActivity to edit the wish shown on the detail screen, passing its id and name.
 */
package app.recipe.listeners;

import android.content.Intent;
import android.view.View;

import sk.talberel.recipe.search.ui.activities.WishActivity;
import sk.talberel.recipe.search.ui.activities.WishDetailActivity;

import app.model.Wish;
import kotlin.jvm.internal.Intrinsics;

public final class WishDetailToWishListener implements View.OnClickListener {
    public final WishDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WishDetailActivity activity = this.activity;
        int i = WishDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The intent names WishActivity directly, so the edit screen opens above the detail
        // screen, which stays behind it.
        Intent intent = new Intent(activity, WishActivity.class);
        Wish wish = activity.wish;
        if (wish != null) {
            // The values are sent under "id" and "name", while ExpiryToWishListener starts the
            // same activity with "expiry_id" in place of "id". Both reads of activity.wish throw
            // if it is unassigned.
            intent.putExtra("id", wish.id);
            Wish wish2 = activity.wish;
            if (wish2 != null) {
                intent.putExtra("name", wish2.name);
                activity.startActivity(intent);

                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("wish");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("wish");
        throw null;
    }

    public WishDetailToWishListener(WishDetailActivity activity) {
        this.activity = activity;
    }
}
