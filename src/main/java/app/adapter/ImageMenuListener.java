/*
 * Opens the popup menu for an expiry row, anchored to the binding's moreButton, and reports the
 * chosen item to the owning ExpiryViewHolder.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.binding.WishItemBinding;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.makeup.R;

public final class ImageMenuListener implements View.OnClickListener {
    public final ExpiryListAdapter.ExpiryViewHolder owner;
    public final WishItemBinding item;

    public ImageMenuListener(ExpiryListAdapter.ExpiryViewHolder owner, WishItemBinding item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        ExpiryListAdapter.ExpiryViewHolder owner = this.owner;
        WishItemBinding item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$this_with");
        // Uses the same item_my_recipe menu as the recipe and wish rows; a new popup is built and
        // shown on every click.
        PopupMenu popup = new PopupMenu(owner.itemView.getContext(), item.moreButton);
        popup.getMenuInflater().inflate(R.menu.item_my_recipe, popup.getMenu());
        // ExpiryViewHolder is the menu-item listener, so it must implement
        // PopupMenu.OnMenuItemClickListener.
        popup.setOnMenuItemClickListener(owner);
        popup.show();
    }
}
