/*
 * Asks the input method manager to show the soft keyboard for the stored EditText when run.
 * Wrapping the call in a Runnable allows it to be scheduled for later.
 */
package app.settings;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardTask implements Runnable {
    public final InputMethodManager imm;
    public final EditText view;

    public ShowKeyboardTask(InputMethodManager inputMethodManager, EditText editText) {
        this.imm = inputMethodManager;
        this.view = editText;
    }

    @Override
    public final void run() {
        InputMethodManager inputMethodManager = this.imm;
        EditText editText = this.view;

        // Flag 0 sends no show flags, and the request usually takes effect only if the field
        // currently has input focus.
        inputMethodManager.showSoftInput(editText, 0);
    }
}
