/*
 * Records on AcceptPrivacyActivity that its dialog was dismissed. Once this is set,
 * AcceptPrivacyClickListener no longer enables the analytical and marketing cookies or Firebase
 * collection on accept. This listener never sets the flag back to false.
 */
package app.recipe.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.activities.AcceptPrivacyActivity;

public final class AcceptPrivacyDismissListener implements DialogInterface.OnDismissListener {
    public final AcceptPrivacyActivity activity;

    public AcceptPrivacyDismissListener(AcceptPrivacyActivity acceptPrivacyActivity) {
        this.activity = acceptPrivacyActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AcceptPrivacyActivity acceptPrivacyActivity = this.activity;
        Intrinsics.checkNotNullParameter(acceptPrivacyActivity, "this$0");
        acceptPrivacyActivity.dismissed = true;
    }
}
