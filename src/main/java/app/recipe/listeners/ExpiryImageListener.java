/*
 * Opens ImageActivity with the path of the expiry's single image as extras.
 */
package app.recipe.listeners;

import android.content.Intent;
import android.view.View;

import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity;
import sk.talberel.recipe.search.ui.activities.ImageActivity;

import app.model.Expiry;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryImageListener implements View.OnClickListener {
    public final ExpiryDetailActivity activity;

    @Override
    public final void onClick(View view) {
        ExpiryDetailActivity activity = this.activity;
        int i = ExpiryDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The extras come from activity.expiry at click time, so they reflect the latest expiry
        // the observer stored.
        Intent intent = new Intent(activity, ImageActivity.class);

        Expiry expiry = activity.expiry;
        if (expiry != null) {
            // The same path goes under both "images" and "selected_image", so the one image is
            // both the whole set and the chosen entry. A path cleared to an empty string is passed
            // unchanged.
            intent.putExtra("images", expiry.image);
            Expiry expiry2 = activity.expiry;
            if (expiry2 != null) {
                intent.putExtra("selected_image", expiry2.image);
                activity.startActivity(intent);

                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("expiry");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("expiry");
        throw null;
    }

    public ExpiryImageListener(ExpiryDetailActivity activity) {
        this.activity = activity;
    }
}
