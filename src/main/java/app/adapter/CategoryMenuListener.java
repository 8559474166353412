/*
 * Opens a popup menu from a recipe list item, anchored to the binding's firstImage, and reports
 * the chosen item to the owning RecipeViewHolder.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.binding.CardImageBinding;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.makeup.R;

public final class CategoryMenuListener implements View.OnClickListener {
    public final RecipeListAdapter.RecipeViewHolder owner;
    public final CardImageBinding item;

    public CategoryMenuListener(RecipeListAdapter.RecipeViewHolder owner, CardImageBinding item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        RecipeListAdapter.RecipeViewHolder owner = this.owner;
        CardImageBinding item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$this_with");
        PopupMenu popup = new PopupMenu(owner.itemView.getContext(), item.firstImage);
        popup.getMenuInflater().inflate(R.menu.item_my_recipe, popup.getMenu());
        // The holder itself is the menu-item listener, so RecipeViewHolder has to implement
        // PopupMenu.OnMenuItemClickListener; the popup is built anew on every click.
        popup.setOnMenuItemClickListener(owner);
        popup.show();
    }
}
