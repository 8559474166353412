/*
 * Dialog callback that deletes the expiry shown on the detail screen through the activity's view
 * model and then closes that screen. ExpiryDeleteClickListener hands it to the confirm dialog.
 */
package app.recipe.listeners;

import android.content.DialogInterface;

import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity;

import app.model.Expiry;
import app.viewmodel.ExpiryViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ExpiryDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ExpiryDetailActivity activity = this.activity;
        int i = ExpiryDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // viewModel is a holder, and its getValue() yields the ExpiryViewModel.
        ExpiryViewModel viewModel = (ExpiryViewModel) activity.viewModel.getValue();
        Expiry expiry = activity.expiry;
        if (expiry != null) {
            viewModel.deleteExpiry(expiry);
            // Finishing straight after the delete request means the screen is not left showing an
            // expiry that was removed.
            activity.finish();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("expiry");
        throw null;
    }

    public ExpiryDeleteConfirmListener(ExpiryDetailActivity activity) {
        this.activity = activity;
    }
}
