/*
 * Opens the link stored on the expiry shown in the detail screen, using DialogHelper.openUrl.
 */
package app.recipe.listeners;

import android.view.View;

import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity;

import app.model.Expiry;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryShareListener implements View.OnClickListener {
    public final ExpiryDetailActivity activity;

    @Override
    public final void onClick(View view) {
        ExpiryDetailActivity activity = this.activity;
        int i = ExpiryDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Expiry expiry = activity.expiry;
        if (expiry != null) {
            // The link is passed exactly as stored. If the observer has not yet assigned
            // activity.expiry, the click throws instead.
            DialogHelper.openUrl(activity, expiry.link);
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("expiry");
        throw null;
    }

    public ExpiryShareListener(ExpiryDetailActivity activity) {
        this.activity = activity;
    }
}
