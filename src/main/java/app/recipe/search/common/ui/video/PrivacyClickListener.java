/*
 * A click handler for the settings screen that passes the privacy policy address, read from
 * resources, to DialogHelper.openUrl.
 */
package app.recipe.search.common.ui.video;

import android.view.View;

import app.util.DialogHelper;
import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.fragments.SettingsFragment;

/**
 * Opens the privacy policy in the browser.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The address is the privacy_url string resource; requireContext throws if the fragment is
        // detached at click time.
        DialogHelper.openUrl(fragment.requireContext(), fragment.getString(R.string.privacy_url));
    }
}
