/*
 * Lets the user pick an image for the wish from any app that returns content.
 */
package app.recipe.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import sk.talberel.recipe.search.ui.activities.WishActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WishImagePickListener implements View.OnClickListener {
    public final WishActivity activity;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        int i = WishActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        // The chooser always asks which app to use. The pick comes back to the activity's
        // onActivityResult with request code 1001, and the code checked there must match.
        activity.startActivityForResult(Intent.createChooser(intent, "Choose image"), 1001);
    }

    public WishImagePickListener(WishActivity activity) {
        this.activity = activity;
    }
}
