/*
 * Static helpers used by the screens: date text, copying picked content into a local file, a
 * two-button confirm dialog, and intents that share text or view a URI. copyUriToFile does
 * blocking I/O, which is why ExpiryActivity calls it inside an IO coroutine. focusInput defers the
 * keyboard request with post, so it runs after the focus change has been handled.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;

import app.settings.ClickDelegate;
import app.settings.ShowKeyboardTask;

/* The app's shared helpers for dates, files, dialogs and intents. */
public final class DialogHelper {

    /* Date only, in the default locale's format. */
    public static String formatDate(long millis) {
        // Uses the default time zone as well as the default locale, so the same millis can show as
        // a different day on another device.
        return DateFormat.getDateInstance().format(new Date(millis));
    }

    /* Copies the content behind src into dest; returns dest, or null if the copy failed. */
    public static File copyUriToFile(Context context, Uri src, File dest) {
        // Creates any missing parent directories first. The result is ignored; if creation fails,
        // the FileOutputStream throws, which is caught below and gives null.
        dest.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(src);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return dest;
        } catch (Exception e) {
            // Any exception, whether from opening, reading or writing, turns into null, so callers
            // must check the result.
            return null;
        }
    }

    public static void showConfirmDialog(Context context, @StringRes int title, @StringRes int message,
                                         DialogInterface.OnClickListener onConfirm) {
        // Cancel has no listener, so it only dismisses the dialog. onConfirm is reached through
        // ClickDelegate from the OK button.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new ClickDelegate(onConfirm))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void openUrl(Context context, String url) {
        openUri(context, Uri.parse(url));
    }

    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Lets the receiving app read a content URI owned by this app. startActivity throws
        // ActivityNotFoundException when no app handles the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /* Focuses the field and opens the keyboard for it once the field is laid out. */
    public static void focusInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posting delays the keyboard request to a later turn of the UI thread's queue, after
        // requestFocus has taken effect.
        editText.post(new ShowKeyboardTask(imm, editText));
    }
}
