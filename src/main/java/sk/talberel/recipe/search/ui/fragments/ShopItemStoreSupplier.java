/*
 * Turns an owner producer into a view model store producer: each invoke calls the producer, casts
 * the result to ViewModelStoreOwner and returns that owner's store. A producer returning anything
 * else fails with a ClassCastException.
 */
package sk.talberel.recipe.search.ui.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShopItemStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ShopItemStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelStore store = owner.getViewModelStore();
        return store;
    }
}
