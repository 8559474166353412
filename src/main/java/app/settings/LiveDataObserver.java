/*
 * Wraps another observer so that it receives a single update. Register this wrapper on the same
 * LiveData given to the constructor, or removing it has no effect.
 */
package app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/* Passes on one value, then unregisters itself from the LiveData. */
public final class LiveDataObserver implements Observer {

    public final Observer observer;

    public final LiveData liveData;

    public LiveDataObserver(Observer observer, LiveData data) {
        this.observer = observer;
        this.liveData = data;
    }

    @Override
    public void onChanged(Object value) {
        this.observer.onChanged(value);
        // LiveData allows removal from inside onChanged, and later values no longer reach the
        // wrapped observer.
        this.liveData.removeObserver(this);
    }
}
