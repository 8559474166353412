package app.recipe.search.common.ui.video;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.adapter.ExpiryListAdapter;
import app.model.Expiry;

import sk.talberel.recipe.search.AndroidApp;
import sk.talberel.recipe.search.ui.fragments.TimerFragment;

/**
 * Shows the expiries with the native ad put in, and the empty text only for an empty list.
 */
public final class ExpiryListObserver implements Observer<List<Expiry>> {
    public final ExpiryListAdapter adapter;
    public final TimerFragment fragment;

    public ExpiryListObserver(ExpiryListAdapter adapter, TimerFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Expiry> expiries) {
        // The adapter gets the list with the ad inserted, so its positions differ from those in
        // expiries.
        adapter.submitList(AndroidApp.instance.insertAd(expiries));
        // Checks the raw list, so the ad alone never counts as content.
        fragment.binding.header.getRoot().setVisibility(expiries.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
