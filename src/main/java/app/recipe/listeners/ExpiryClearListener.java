package app.recipe.listeners;

import android.view.View;

import sk.talberel.recipe.search.ui.activities.ExpiryActivity;

import app.model.Expiry;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that clears the expiry's image. It sets the image path to an empty string rather
 * than null, then lets the activity refresh through updateImageVisibility().
 */
public final class ExpiryClearListener implements View.OnClickListener {
    public final ExpiryActivity activity;

    @Override
    public final void onClick(View view) {
        ExpiryActivity activity = this.activity;
        int i = ExpiryActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Expiry expiry = activity.expiry;
        // A null expiry means the activity's lateinit field was never set, and reading it throws
        // rather than doing nothing.
        if (expiry != null) {
            Intrinsics.checkNotNullParameter("", "<set-?>");
            expiry.image = "";
            activity.updateImageVisibility();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("expiry");
        throw null;
    }

    public ExpiryClearListener(ExpiryActivity activity) {
        this.activity = activity;
    }
}
