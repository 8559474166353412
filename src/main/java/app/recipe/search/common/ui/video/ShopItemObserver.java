package app.recipe.search.common.ui.video;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.adapter.WishAdapter;
import app.model.Wish;
import app.ui.binding.ConstraintRecyclerBinding;
import app.util.PriceFormatKt;

import sk.talberel.recipe.search.AndroidApp;

/**
 * Shows the wishes with the native ad put in, the empty text only for an empty list, and the
 * total price only when it is above zero.
 */
public final class ShopItemObserver implements Observer<List<Wish>> {
    public final WishAdapter adapter;
    public final ConstraintRecyclerBinding binding;

    public ShopItemObserver(WishAdapter adapter, ConstraintRecyclerBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onChanged(List<Wish> wishes) {
        adapter.submitList(AndroidApp.instance.insertAd(wishes));
        // Tests the raw list, not the adapter list that also holds the ad.
        binding.header.getRoot().setVisibility(wishes.isEmpty() ? View.VISIBLE : View.GONE);
        float total = 0f;
        for (Wish wish : wishes) {
            // Sums every price, negatives included: 5 and -5 give 0, which hides the footer.
            total += wish.price;
        }
        binding.title.setText(PriceFormatKt.formatPrice(total));
        binding.footer.setVisibility(total > 0f ? View.VISIBLE : View.GONE);
    }
}
