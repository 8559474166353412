package app.recipe.listeners;

import androidx.lifecycle.ViewModelStoreOwner;

/* Told when the settings sync has ended, whatever its outcome; also the owner of the view models it updates. */
public interface SyncListener extends ViewModelStoreOwner {
    /**
     * Implementations must accept a call from any thread.
     */
    void onSyncFinished();
}
