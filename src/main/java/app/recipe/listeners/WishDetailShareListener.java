/*
 * Shares a plain-text summary of the wish shown on the wish detail screen.
 */
package app.recipe.listeners;

import android.view.View;

import sk.talberel.recipe.search.ui.activities.WishDetailActivity;

import app.model.Wish;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WishDetailShareListener implements View.OnClickListener {
    public final WishDetailActivity activity;

    @Override
    public final void onClick(View it) {
        WishDetailActivity activity = this.activity;
        int i = WishDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Wish wish = activity.wish;
        if (wish != null) {
            // activity.wish is read at click time, so the wish currently shown is the one shared.
            // The click throws if no wish has been assigned yet.
            DialogHelper.shareText(activity, wish.summary());
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("wish");
        throw null;
    }

    public WishDetailShareListener(WishDetailActivity activity) {
        this.activity = activity;
    }
}
