/*
 * A dialog button handler that keeps the fragment and the expiry chosen when the dialog was built.
 * On click it passes that expiry to the fragment's view model.
 */
package app.recipe.search.common.ui.video;

import android.content.DialogInterface;

import app.model.Expiry;
import app.viewmodel.ExpiryViewModel;

import sk.talberel.recipe.search.ui.fragments.TimerFragment;

/**
 * Deletes the expiry, with its alarm, once the user confirms.
 */
public final class DeleteExpiryCallback implements DialogInterface.OnClickListener {
    public final TimerFragment fragment;
    public final Expiry expiry;

    public DeleteExpiryCallback(TimerFragment fragment, Expiry expiry) {
        this.fragment = fragment;
        this.expiry = expiry;
    }

    /**
     * The which argument is not read, so any button given this listener deletes; the fragment's
     * viewModel value is cast to ExpiryViewModel.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ExpiryViewModel) fragment.viewModel.getValue()).deleteExpiry(expiry);
    }
}
