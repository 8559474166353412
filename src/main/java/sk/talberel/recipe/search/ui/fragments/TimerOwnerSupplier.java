/*
 * Returns the fragment given to its constructor on every invoke, serving as the owner producer
 * that TimerFragment passes to TimerStoreSupplier.
 */
package sk.talberel.recipe.search.ui.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimerOwnerSupplier extends Lambda implements Function0 {
    public final Fragment owner;

    public TimerOwnerSupplier(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return this.owner;
    }
}
