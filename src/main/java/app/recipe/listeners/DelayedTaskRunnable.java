package app.recipe.listeners;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the splash screen's delayed task when posted.
 */
public final class DelayedTaskRunnable implements Runnable {

    public final BaseActivity baseActivity;

    public DelayedTaskRunnable(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.baseActivity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // Holds the activity strongly, so a pending post keeps it alive until it runs.
        baseActivity.runDelayedTask();
    }
}
