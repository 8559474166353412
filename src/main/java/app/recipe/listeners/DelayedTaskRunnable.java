/*
 * Runnable that calls runDelayedTask on the BaseActivity given at construction, on whichever
 * thread runs it.
 */
package app.recipe.listeners;

public final class DelayedTaskRunnable implements Runnable {

    public final BaseActivity baseActivity;

    public DelayedTaskRunnable(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void run() {
        baseActivity.runDelayedTask();
    }
}
