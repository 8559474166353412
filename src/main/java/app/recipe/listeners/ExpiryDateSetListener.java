/*
 * Takes the date picked in the dialog, stores it on the activity's expiry as epoch milliseconds,
 * and shows it formatted in the expiration date input. It throws if the activity's expiry or
 * binding has not been assigned yet.
 */
package app.recipe.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

import sk.talberel.recipe.search.ui.activities.ExpiryActivity;

import app.model.Expiry;
import app.ui.binding.ExpiryBinding;
import app.util.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ExpiryActivity activity;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ExpiryActivity activity = this.activity;
        int i = ExpiryActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Starts from now and replaces only year, month and day, so the stored instant keeps the
        // current time of day. The month arrives zero-based (11 for December), the same as
        // Calendar uses.
        Calendar newCal = Calendar.getInstance();
        newCal.set(1, year);
        newCal.set(2, month);
        newCal.set(5, dayOfMonth);
        Expiry expiry = activity.expiry;
        if (expiry != null) {
            expiry.expirationDate = newCal.getTimeInMillis();
            ExpiryBinding binding = activity.binding;
            if (binding != null) {
                EditText expirationDateInput = binding.expirationDate;
                Expiry expiry2 = activity.expiry;
                if (expiry2 != null) {
                    // The field text is formatted from the value just stored, so it shows exactly
                    // what the expiry now holds.
                    expirationDateInput.setText(DialogHelper.formatDate(expiry2.expirationDate));

                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("expiry");
                throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("expiry");
        throw null;
    }

    public ExpiryDateSetListener(ExpiryActivity activity) {
        this.activity = activity;
    }
}
