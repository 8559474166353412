package app.settings;

import androidx.lifecycle.LiveData;

import d.p.s;

/* Passes on one value, then unregisters itself from the LiveData. */
public final class LiveDataObserver implements s {

    public final s observer;

    public final LiveData liveData;

    public LiveDataObserver(s observer, LiveData data) {
        this.observer = observer;
        this.liveData = data;
    }

    @Override
    public void a(Object value) {
        // Unregistering after delivery means the observer receives at most one value.
        this.observer.a(value);
        this.liveData.k(this);
    }
}
