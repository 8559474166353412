/*
 * Opens the popup menu for a wish row, anchored to moreButton, and reports the chosen item to the
 * owning WishViewHolder.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.binding.WishItemBinding;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.makeup.R;

public final class ItemMenuListener implements View.OnClickListener {
    public final WishAdapter.WishViewHolder owner;
    public final WishItemBinding item;

    public ItemMenuListener(WishAdapter.WishViewHolder owner, WishItemBinding item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        WishAdapter.WishViewHolder owner = this.owner;
        WishItemBinding item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$this_with");
        PopupMenu popup = new PopupMenu(owner.itemView.getContext(), item.moreButton);
        popup.getMenuInflater().inflate(R.menu.item_my_recipe, popup.getMenu());
        // Passing the holder requires WishViewHolder to implement
        // PopupMenu.OnMenuItemClickListener; each click builds and shows a fresh popup from
        // item_my_recipe.
        popup.setOnMenuItemClickListener(owner);
        popup.show();
    }
}
