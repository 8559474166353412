/*
 * Validates the expiry form and saves it only when every check passes. The click first clears the
 * previous date and notify errors and reads the name. It then checks the stored expiry's date and
 * notify settings in a fixed order, showing at most one date or notify error. Only when the name
 * is non-empty and the notify time is not in the past does it build a new Expiry and pass it to
 * ExpirySaveTask.launchSave.
 */
package app.recipe.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.binding.ExpiryBinding;
import app.model.Expiry;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.activities.ExpiryActivity;

public final class SaveExpiryClickListener implements View.OnClickListener {
    public final ExpiryActivity activity;

    public SaveExpiryClickListener(ExpiryActivity expiryActivity) {
        this.activity = expiryActivity;
    }

    @Override
    public final void onClick(View view) {
        ExpiryActivity expiryActivity = this.activity;
        int flag = ExpiryActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(expiryActivity, "this$0");
        ExpiryBinding binding = expiryActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The notify and date errors from an earlier click are reset first, so a setting that has
        // since been fixed no longer shows its old error.
        View notifyError = binding.notifyError;
        Intrinsics.checkNotNullExpressionValue(notifyError, "binding.notifyError");
        notifyError.setVisibility(8);
        binding.expiryDate.setError(null);
        ExpiryBinding binding2 = expiryActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable nameText = binding2.name.getText();
        String name;
        // A null Editable counts as an empty name, which then fails the emptiness check below.
        if (nameText == null || (name = nameText.toString()) == null) {
            name = "";
        }
        // hasError starts as true, and only the branch where the notify time is not in the past
        // can clear it. A missing date, a missing notify mode or a past notify time therefore
        // blocks saving whatever the name is.
        boolean hasError = true;
        boolean nameError;
        if (name.length() == 0) {
            ExpiryBinding binding3 = expiryActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.name.setError(expiryActivity.getString(R.string.name_error));
            ExpiryBinding binding4 = expiryActivity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputEditText nameInput = binding4.name;
            Intrinsics.checkNotNullExpressionValue(nameInput, "binding.name");
            // The name field takes focus only when the name is empty.
            DialogHelper.focusInput(nameInput);
            // The name result is only recorded here and decides saving after the date checks run,
            // so date errors still show when the name is empty.
            nameError = true;
        } else {
            nameError = false;
        }
        Expiry expiry = expiryActivity.expiry;
        if (expiry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expiry");
            throw null;
        }
        // An expirationDate of 0 counts as no date chosen, and in that case the notify settings
        // are not checked at all.
        if (expiry.expirationDate == 0L) {
            ExpiryBinding binding3 = expiryActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.expiryDate.setError(expiryActivity.getString(R.string.expiry_date_empty));
        } else if (expiry.notifyMode == 0) {
            // A notifyMode of 0 counts as no notify option chosen, so the shared notifyError view
            // shows the empty-notify text.
            ExpiryBinding binding3 = expiryActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView errorView = binding3.notifyError;
            Intrinsics.checkNotNullExpressionValue(errorView, "");
            errorView.setVisibility(0);
            errorView.setText(R.string.notify_date_empty);
        } else if (expiry.getNotifyTime() >= System.currentTimeMillis()) {
            // For example, with getNotifyTime one hour after now, hasError becomes nameError, so
            // saving depends only on the name. A notify time equal to the current millisecond also
            // passes.
            hasError = nameError;
        } else {
            // The notification time already lies in the past
            ExpiryBinding binding3 = expiryActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView errorView = binding3.notifyError;
            Intrinsics.checkNotNullExpressionValue(errorView, "");
            errorView.setVisibility(0);
            errorView.setText(R.string.notify_date_error);
        }
        if (!hasError) {
            ExpiryBinding binding3 = expiryActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable descriptionText = binding3.description.getText();
            String description;
            // Description and link fall back to empty strings like the name, so an empty field
            // saves as "" rather than failing.
            if (descriptionText == null || (description = descriptionText.toString()) == null) {
                description = "";
            }
            ExpiryBinding binding4 = expiryActivity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable linkText = binding4.link.getText();
            String link;
            if (linkText == null || (link = linkText.toString()) == null) {
                link = "";
            }
            Expiry current = expiryActivity.expiry;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }
            // id, image, expirationDate and notifyMode come from the stored expiry, and name, link
            // and description come from the form. A new Expiry is built instead of changing the
            // activity's expiry.
            long id = current.id;
            String image = current.image;
            long expirationDate = current.expirationDate;
            int notifyMode = current.notifyMode;
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(description, "description");
            // The argument order is id, name, image, link, description, expirationDate,
            // notifyMode, so link comes before description.
            Expiry updated = new Expiry(id, name, image, link, description, expirationDate, notifyMode);
            new ExpirySaveTask(expiryActivity, updated).launchSave();
        }
    }
}
