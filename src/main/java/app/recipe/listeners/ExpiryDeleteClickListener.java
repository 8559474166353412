/*
 * Asks the user to confirm deleting the expiry shown on the detail screen; nothing is deleted in
 * this class.
 */
package app.recipe.listeners;

import android.view.View;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity;

import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryDeleteClickListener implements View.OnClickListener {
    public final ExpiryDetailActivity activity;

    @Override
    public final void onClick(View view) {
        ExpiryDetailActivity activity = this.activity;
        int i = ExpiryDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The dialog gets an ExpiryDeleteConfirmListener, which deletes the expiry and closes the
        // screen when it is invoked.
        DialogHelper.showConfirmDialog(activity, R.string.delete_expiry, R.string.delete_expiry_text, new ExpiryDeleteConfirmListener(activity));
    }

    public ExpiryDeleteClickListener(ExpiryDetailActivity activity) {
        this.activity = activity;
    }
}
