/*
 * A click handler for the settings screen that starts PurchaseActivity through the fragment, so
 * the new screen opens on top of it.
 */
package app.recipe.search.common.ui.video;

import android.content.Intent;
import android.view.View;

import sk.talberel.recipe.search.ui.activities.PurchaseActivity;
import sk.talberel.recipe.search.ui.fragments.SettingsFragment;

/**
 * Opens the purchase screen that removes ads.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RemoveAdsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The intent is built with the fragment's context; requireContext throws
        // IllegalStateException if the fragment has been detached.
        fragment.startActivity(new Intent(fragment.requireContext(), PurchaseActivity.class));
    }
}
