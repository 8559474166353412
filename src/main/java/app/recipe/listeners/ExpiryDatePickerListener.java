/*
 * Opens a date picker for the expiry being edited. It starts on the stored expiration date, or on
 * today when none is set, and sends the chosen date to the activity's dateSetListener.
 */
package app.recipe.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import sk.talberel.recipe.search.ui.activities.ExpiryActivity;

import app.model.Expiry;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiryDatePickerListener implements View.OnClickListener {
    public final ExpiryActivity activity;

    @Override
    public final void onClick(View view) {
        ExpiryActivity activity = this.activity;
        int i = ExpiryActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Calendar startCal = Calendar.getInstance();
        Expiry expiry = activity.expiry;
        if (expiry != null) {
            long expirationDate = expiry.expirationDate;
            // An expirationDate of 0 or less counts as unset, so the calendar keeps the current
            // instant and the picker opens on today.
            if (expirationDate > 0) {
                startCal.setTimeInMillis(expirationDate);
            }
            // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH. Both Calendar and the
            // dialog use zero-based months, so no offset is needed.
            new DatePickerDialog(activity, activity.dateSetListener, startCal.get(1), startCal.get(2), startCal.get(5)).show();

            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("expiry");
        throw null;
    }

    public ExpiryDatePickerListener(ExpiryActivity activity) {
        this.activity = activity;
    }
}
