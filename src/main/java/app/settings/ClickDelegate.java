/*
 * Adapts a DialogInterface.OnClickListener into a final delegate that passes the dialog and the
 * clicked button or item index to it unchanged.
 */
package app.settings;

import android.content.DialogInterface;

/* Forwards dialog clicks to the wrapped listener. */
public final class ClickDelegate implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener listener;

    public ClickDelegate(DialogInterface.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.listener.onClick(dialogInterface, i);
    }
}
