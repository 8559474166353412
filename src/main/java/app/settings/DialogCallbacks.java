/*
 * Optional show, hide and reset hooks; each does nothing unless a subclass overrides it.
 */
package app.settings;

public abstract class DialogCallbacks {
    public void onHide() {
    }

    public void onReset() {
    }

    public void onShow() {
    }
}
