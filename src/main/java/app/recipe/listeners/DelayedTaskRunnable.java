package app.recipe.listeners;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the splash screen's delayed task when posted.
 */
public final class DelayedTaskRunnable implements Runnable {

    public final SplashActivity splashActivity;

    public DelayedTaskRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.splashActivity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // Holds the activity strongly, so a pending post keeps it alive until it runs.
        splashActivity.runDelayedTask();
    }
}
