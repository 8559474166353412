package app.recipe.listeners;

import android.view.View;

import sk.talberel.recipe.search.ui.activities.WishActivity;

import app.model.Wish;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that clears the wish's image. The path becomes an empty string, not null, then
 * updateImageVisibility() refreshes the activity.
 */
public final class WishClearListener implements View.OnClickListener {
    public final WishActivity activity;

    @Override
    public final void onClick(View view) {
        WishActivity activity = this.activity;
        int i = WishActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Wish wish = activity.wish;
        if (wish != null) {
            // This check is kept from the Kotlin property setter and always passes for the literal
            // "".
            Intrinsics.checkNotNullParameter("", "<set-?>");
            wish.image = "";
            activity.updateImageVisibility();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("wish");
        throw null;
    }

    public WishClearListener(WishActivity activity) {
        this.activity = activity;
    }
}
