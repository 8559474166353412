/*
 * Handles the accept button of the privacy screen by recording consent in CookiePrefs and moving
 * on to MainActivity. Unless the cookie dialog was dismissed, it also turns on both optional
 * cookie flags and Firebase personalised ads and analytics collection.
 * AcceptPrivacyDismissListener records that dismissal on the activity. Every click that completes
 * marks privacy as accepted, starts MainActivity with the same flag as an extra, and finishes the
 * privacy screen.
 */
package app.recipe.listeners;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.settings.CookiePrefs;
import sk.talberel.recipe.search.ui.activities.AcceptPrivacyActivity;
import sk.talberel.recipe.search.ui.activities.MainActivity;

public final class AcceptPrivacyClickListener implements View.OnClickListener {
    public final AcceptPrivacyActivity activity;

    public AcceptPrivacyClickListener(AcceptPrivacyActivity acceptPrivacyActivity) {
        this.activity = acceptPrivacyActivity;
    }

    @Override
    public final void onClick(View view) {
        AcceptPrivacyActivity acceptPrivacyActivity = this.activity;
        int flag = AcceptPrivacyActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(acceptPrivacyActivity, "this$0");
        // Without the cookie dialog having been dismissed, accepting enables all cookies
        if (!acceptPrivacyActivity.dismissed) {
            CookiePrefs.INSTANCE.setFlag("analytical_cookies_enabled", true);
            CookiePrefs.INSTANCE.setFlag("marketing_cookies_enabled", true);
            FirebaseAnalytics firebaseAnalytics = acceptPrivacyActivity.firebaseAnalytics;
            // A null firebaseAnalytics throws UninitializedPropertyAccessException only after both
            // cookie flags have been set, and before privacy_accepted is set or MainActivity
            // starts.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserProperty("allow_personalized_ads", "true");
                FirebaseAnalytics firebaseAnalytics2 = acceptPrivacyActivity.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.setAnalyticsCollectionEnabled(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        CookiePrefs.INSTANCE.setFlag("privacy_accepted", true);
        Intent intent = new Intent(acceptPrivacyActivity, MainActivity.class);
        intent.putExtra("privacy_accepted", true);
        acceptPrivacyActivity.startActivity(intent);
        // Finishing removes the privacy screen, so Back from MainActivity does not return to it.
        acceptPrivacyActivity.finish();
    }
}
