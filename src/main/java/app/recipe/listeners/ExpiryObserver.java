/*
 * Redraws the expiry detail screen each time the observed expiry changes. A non-null update is
 * first stored on the activity, where the detail screen's click listeners read it. It then sets
 * the action bar title and fills the link, image, description, expiration date and remaining time
 * views of the binding. Rows whose text is empty are hidden, and the image is loaded with Glide
 * only when a path exists. A null update leaves both the screen and the stored expiry as they
 * were.
 */
package app.recipe.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity;

import app.model.Expiry;
import app.ui.binding.ActivityExpiryDetailBinding;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryObserver implements Observer {
    public final ExpiryDetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ExpiryDetailActivity activity = this.activity;
        // The cast is unchecked, so the observed data must carry Expiry values or a
        // ClassCastException is thrown.
        Expiry changedExpiry = (Expiry) obj;
        int i = ExpiryDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value is ignored, so the last expiry shown stays on screen and in
        // activity.expiry.
        if (changedExpiry != null) {
            // This is stored before anything else because every step below, and the edit, delete,
            // image, share and wish listeners, read activity.expiry. Until the first non-null
            // update arrives, those listeners throw when clicked.
            activity.expiry = changedExpiry;
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(changedExpiry.name);
            }

            ActivityExpiryDetailBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View linkLayout = binding.linkLayout;
            // checkNotNullExpressionValue throws a NullPointerException if the binding holds no
            // linkLayout view.
            Intrinsics.checkNotNullExpressionValue(linkLayout, "linkLayout");
            Expiry expiry = activity.expiry;
            if (expiry == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. A link of length 0 removes the whole link row
            // along with its space in the layout, and any other length shows it.
            linkLayout.setVisibility(!(expiry.link.length() == 0) ? 0 : 8);

            TextView textView = binding.link;
            Expiry expiry2 = activity.expiry;
            if (expiry2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }
            textView.setText(expiry2.link);
            View imageView = binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "image");

            Expiry expiry3 = activity.expiry;
            if (expiry3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }
            // The image view follows the same rule, so a path cleared to an empty string shows no
            // image.
            imageView.setVisibility(!(expiry3.image.length() == 0) ? 0 : 8);

            Expiry expiry4 = activity.expiry;
            if (expiry4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }
            // Glide is asked to load only when a path exists. A hidden view with no path is left
            // with whatever it showed before.
            if (!(expiry4.image.length() == 0)) {
                RequestManager requestManager = Glide.with(activity);
                Expiry expiry5 = activity.expiry;
                if (expiry5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiry");
                    throw null;
                }
                // Glide.with(activity) ties the request to the activity's lifecycle. The
                // placeholder drawable is shown until the image loads.
                RequestBuilder<Drawable> request = requestManager.load(expiry5.image).placeholder(R.drawable.placeholder);
                ActivityExpiryDetailBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                request.into(binding2.image);
            }
            View descLayout = binding.descLayout;
            Intrinsics.checkNotNullExpressionValue(descLayout, "descLayout");

            Expiry expiry6 = activity.expiry;
            if (expiry6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }
            // The description row uses the same rule: length 0 gives GONE and any other length
            // gives VISIBLE.
            descLayout.setVisibility(!(expiry6.description.length() == 0) ? 0 : 8);

            TextView descriptionView = binding.description;
            Expiry expiry7 = activity.expiry;
            if (expiry7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }
            descriptionView.setText(expiry7.description);
            TextView textView2 = binding.expirationDate;
            Expiry expiry8 = activity.expiry;
            if (expiry8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }
            // The expiration date and the remaining time both go through DialogHelper.formatDate,
            // so they are rendered by the same formatter.
            textView2.setText(DialogHelper.formatDate(expiry8.expirationDate));

            TextView remainingView = binding.remainingTime;
            Expiry expiry9 = activity.expiry;
            if (expiry9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }
            remainingView.setText(DialogHelper.formatDate(expiry9.remainingTime()));
            View button = binding.buttonAdd;
            Intrinsics.checkNotNullExpressionValue(button, "buttonAdd");
            // The add button becomes visible once a non-null expiry has been drawn; nothing in
            // this class hides it again.
            button.setVisibility(0);
        }
    }

    public ExpiryObserver(ExpiryDetailActivity activity) {
        this.activity = activity;
    }
}
