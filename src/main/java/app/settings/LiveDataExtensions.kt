package app.settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Delivers one value to the observer, then stops observing. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    // Passing this lets the wrapper remove itself after one value.
    observe(owner, LiveDataObserver(observer, this))
}
