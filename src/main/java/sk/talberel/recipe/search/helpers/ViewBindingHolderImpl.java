package sk.talberel.recipe.search.helpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a fragment's view binding while its view exists; the binding is null before
 * initBinding and after the view is destroyed.
 */
public final class ViewBindingHolderImpl<T extends ViewBinding> {
    public T binding;

    public View initBinding(T binding, Fragment fragment) {
        this.binding = binding;
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ViewBindingHolderImpl.this.binding = null;
                }
            }
        });
        return binding.getRoot();
    }
}
