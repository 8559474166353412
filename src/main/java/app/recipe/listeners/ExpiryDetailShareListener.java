package app.recipe.listeners;

import android.view.View;

import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity;

import app.util.DialogHelper;

/**
 * Shares a text summary of the expiry that is currently shown.
 */
public final class ExpiryDetailShareListener implements View.OnClickListener {
    public final ExpiryDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Reads the expiry at click time, so the shared text follows the latest loaded value.
        DialogHelper.shareText(activity, activity.expiry.summary());
    }

    public ExpiryDetailShareListener(ExpiryDetailActivity activity) {
        this.activity = activity;
    }
}
