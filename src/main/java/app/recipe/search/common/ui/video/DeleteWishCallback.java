/*
 * A dialog button handler that keeps the fragment and the wish chosen when the dialog was built.
 * On click it hands that wish to the fragment's view model.
 */
package app.recipe.search.common.ui.video;

import android.content.DialogInterface;

import app.model.Wish;
import app.viewmodel.WishViewModel;

import sk.talberel.recipe.search.ui.fragments.ShopItemFragment;

/**
 * Deletes the wish once the user confirms.
 */
public final class DeleteWishCallback implements DialogInterface.OnClickListener {
    public final ShopItemFragment fragment;
    public final Wish wish;

    public DeleteWishCallback(ShopItemFragment fragment, Wish wish) {
        this.fragment = fragment;
        this.wish = wish;
    }

    /**
     * The which argument is not read, so any button given this listener deletes; the fragment's
     * viewModel value is cast to WishViewModel.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((WishViewModel) fragment.viewModel.getValue()).delete(wish);
    }
}
