/*
 * A click handler for the settings screen that builds a new CookieSettingsDialog with the
 * fragment's context and shows it.
 */
package app.recipe.search.common.ui.video;

import android.view.View;

import app.settings.CookieSettingsDialog;
import sk.talberel.recipe.search.ui.fragments.SettingsFragment;

/**
 * Opens the cookie settings dialog from the settings screen.
 */
public final class CookiesClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public CookiesClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A fresh dialog is made on each click; requireContext throws IllegalStateException if the
        // fragment is detached.
        new CookieSettingsDialog(fragment.requireContext()).show();
    }
}
