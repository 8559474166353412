/*
 * Opens ExpiryActivity to edit the expiry shown on the detail screen, passing its id and name as
 * extras.
 */
package app.recipe.listeners;

import android.content.Intent;
import android.view.View;

import sk.talberel.recipe.search.ui.activities.ExpiryActivity;
import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity;

import app.model.Expiry;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryDetailEditListener implements View.OnClickListener {
    public final ExpiryDetailActivity activity;

    @Override
    public final void onClick(View view) {
        ExpiryDetailActivity activity = this.activity;
        int i = ExpiryDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The intent targets ExpiryActivity directly, so the new screen is stacked on top of the
        // detail screen, which stays open behind it.
        Intent intent = new Intent(activity, ExpiryActivity.class);

        Expiry expiry = activity.expiry;
        if (expiry != null) {
            // The values travel under the keys "id" and "name", and the started screen has to read
            // these same keys. Each read of activity.expiry throws if it was never assigned.
            intent.putExtra("id", expiry.id);
            Expiry expiry2 = activity.expiry;
            if (expiry2 != null) {
                intent.putExtra("name", expiry2.name);
                activity.startActivity(intent);

                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("expiry");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("expiry");
        throw null;
    }

    public ExpiryDetailEditListener(ExpiryDetailActivity activity) {
        this.activity = activity;
    }
}
