/*
 * Observes one wish and copies it onto the detail activity: it stores the wish in the activity's
 * wish field, sets the action bar title to its name, and fills each section of the binding. Each
 * section is shown or hidden by whether its field has content.
 */
package app.recipe.listeners;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.activities.WishDetailActivity;

import app.model.Wish;
import app.ui.binding.WishDetailBinding;
import app.util.PriceFormatKt;

/**
 * Fills the wish detail screen each time the observed wish changes. A null value, such as after a
 * delete, is ignored.
 */
public final class WishDetailObserver implements Observer<Wish> {
    public final WishDetailActivity activity;

    @Override
    public final void onChanged(Wish wish) {
        if (wish == null) {
            return;
        }
        // Stored before the views are filled, so the activity's field holds the wish that is on
        // screen.
        activity.wish = wish;
        // The action bar can be absent, so the title is set only when one exists.
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(wish.name);
        }
        WishDetailBinding binding = activity.binding;
        // Empty sections are hidden.
        binding.image.setVisibility(wish.image.length() > 0 ? View.VISIBLE : View.GONE);
        // Glide loads only a non-empty image path; the placeholder drawable shows until the image
        // arrives.
        if (wish.image.length() > 0) {
            Glide.with(activity).load(wish.image).placeholder(R.drawable.placeholder).into(binding.image);
        }
        // The price row shows only above zero: 0f gives GONE, 12.5f gives VISIBLE. The text is
        // written in both cases.
        binding.priceLayout.setVisibility(wish.price > 0f ? View.VISIBLE : View.GONE);
        binding.price.setText(PriceFormatKt.formatPrice(wish.price));
        // Link and description follow the same rule: an empty string hides the section, and its
        // text is still written.
        binding.linkLayout.setVisibility(wish.link.length() > 0 ? View.VISIBLE : View.GONE);
        binding.link.setText(wish.link);
        binding.descLayout.setVisibility(wish.description.length() > 0 ? View.VISIBLE : View.GONE);
        binding.description.setText(wish.description);
    }

    public WishDetailObserver(WishDetailActivity activity) {
        this.activity = activity;
    }
}
