/*
 * Opens the link stored on the wish shown in the wish detail screen, using DialogHelper.openUrl.
 */
package app.recipe.listeners;

import android.view.View;

import sk.talberel.recipe.search.ui.activities.WishDetailActivity;

import app.model.Wish;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WishTextShareListener implements View.OnClickListener {
    public final WishDetailActivity activity;

    @Override
    public final void onClick(View it) {
        WishDetailActivity activity = this.activity;
        int i = WishDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Wish wish = activity.wish;
        if (wish != null) {
            // The link is read from activity.wish at click time. An unassigned wish makes the
            // click throw instead of opening anything.
            DialogHelper.openUrl(activity, wish.link);
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("wish");
        throw null;
    }

    public WishTextShareListener(WishDetailActivity activity) {
        this.activity = activity;
    }
}
