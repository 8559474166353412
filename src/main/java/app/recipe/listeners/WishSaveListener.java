/*
 * Validates the wish form, saves it, and then leaves the screen. The name is required, while
 * description, link and price fall back to an empty string or 0. The new Wish keeps the id and
 * image of activity.wish. After the insert, an interstitial ad is shown if one is ready and the
 * activity's finishListener takes over; otherwise the activity may bring MainActivity back before
 * it finishes.
 */
package app.recipe.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.AndroidApp;
import sk.talberel.recipe.search.ui.activities.MainActivity;
import sk.talberel.recipe.search.ui.activities.WishActivity;

import app.billing.AdViewModel;
import app.model.Wish;
import app.ui.binding.ActivityWishBinding;
import app.viewmodel.WishViewModel;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WishSaveListener implements View.OnClickListener {
    public final WishActivity activity;

    @Override
    public final void onClick(View view) {
        String name;
        String description;
        String link;
        String priceText;
        float price;
        WishActivity activity = this.activity;
        int i = WishActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Each later binding access repeats this check, and any of them throws if the binding was
        // never assigned.
        ActivityWishBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable nameEditable = binding.name.getText();
        // A null Editable is treated like empty text. A name made only of spaces still has a
        // length above 0 and passes the check.
        if (nameEditable == null || (name = nameEditable.toString()) == null) {
            name = "";
        }
        if (name.length() == 0) {
            ActivityWishBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The error is set on the name field and focus moves to it. Returning here leaves the
            // wish unsaved and the screen open.
            binding2.name.setError(activity.getString(R.string.name_error));
            ActivityWishBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputEditText textInputEditText = binding3.name;
            Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.name");
            DialogHelper.focusInput(textInputEditText);
            return;
        }
        ActivityWishBinding binding4 = activity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable descriptionEditable = binding4.description.getText();
        // Description and link are optional. Empty or null text becomes an empty string and does
        // not block the save.
        if (descriptionEditable == null || (description = descriptionEditable.toString()) == null) {
            description = "";
        }
        ActivityWishBinding binding5 = activity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable linkEditable = binding5.link.getText();
        if (linkEditable == null || (link = linkEditable.toString()) == null) {
            link = "";
        }
        ActivityWishBinding binding6 = activity.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The price is parsed with toFloatOrNull, which returns null instead of throwing. For
        // example, "12.5" gives 12.5, while "abc" or empty text gives 0.0.
        Editable priceEditable = binding6.price.getText();
        if (priceEditable == null || (priceText = priceEditable.toString()) == null) {
            price = 0.0f;
        } else {
            Float parsedPrice = StringsKt.toFloatOrNull(priceText);
            if (parsedPrice != null) {
                price = parsedPrice;
            } else {
                price = 0.0f;
            }
        }

        Wish wish = activity.wish;
        if (wish != null) {
            // The saved wish reuses wish.id and wish.image, so an image chosen on this screen has
            // to be on activity.wish already; only the text fields come from the inputs.
            Wish newWish = new Wish(wish.id, name, wish.image, link, price, description);
            ((WishViewModel) activity.viewModel.getValue()).insertWish(newWish);

            AdViewModel adViewModel = AndroidApp.instance;
            // AndroidApp.instance must be set before a save, because checkNotNull throws a
            // NullPointerException when it is null.
            Intrinsics.checkNotNull(adViewModel);
            if (adViewModel.isInterstitialReady()) {
                AdViewModel adViewModel2 = AndroidApp.instance;
                Intrinsics.checkNotNull(adViewModel2);

                // When an ad is ready, the method returns here without finishing or starting
                // MainActivity; closing the screen is left to activity.finishListener.
                adViewModel2.showInterstitialAd(activity, activity.finishListener);

                return;
            }

            // When the wish was made from an expiry, MainActivity is brought back with CLEAR_TOP
            // (67108864), dropping the screens stacked above it.
            if (activity.isExistingWish) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(67108864);
                activity.startActivity(intent);
            }
            // Without a ready ad the screen closes at once, after the optional MainActivity start
            // above.
            activity.finish();

            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("wish");
        throw null;
    }

    public WishSaveListener(WishActivity activity) {
        this.activity = activity;
    }
}
