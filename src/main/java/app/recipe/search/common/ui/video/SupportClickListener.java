/*
 * A click handler for the settings screen that starts an e-mail draft addressed to the support
 * address read from resources.
 */
package app.recipe.search.common.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.fragments.SettingsFragment;

/**
 * Writes an e-mail to support.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SupportClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // ACTION_SENDTO with a mailto: uri is handled by e-mail apps; the address is the
        // support_email string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getString(R.string.support_email)));
        fragment.startActivity(intent);
    }
}
