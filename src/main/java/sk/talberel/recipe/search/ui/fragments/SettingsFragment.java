/*
 * Builds the settings screen from the fragment_settings layout and wires its rows to click
 * listeners. onCreateView looks up five required rows and wraps them with the root in a
 * LinearLayoutsBinding stored in binding. onViewCreated then reads that field, so it needs
 * onCreateView to have run first. The remove-ads row is made visible and clickable only while the
 * application-wide AdViewModel reports that ads are not removed, and onAttach refuses any host
 * other than MainActivity.
 */
package sk.talberel.recipe.search.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.billing.AdViewModel;
import app.ui.binding.LinearLayoutsBinding;
import app.recipe.search.common.ui.video.CookiesClickListener;
import app.recipe.search.common.ui.video.PrivacyClickListener;
import app.recipe.search.common.ui.video.RemoveAdsClickListener;
import app.recipe.search.common.ui.video.SupportClickListener;
import app.recipe.search.common.ui.video.TermsClickListener;

import java.lang.ref.WeakReference;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.AndroidApp;
import sk.talberel.recipe.search.ui.activities.MainActivity;

public final class SettingsFragment extends Fragment {
    public static final int DEFAULT_ACTION;
    public LinearLayoutsBinding binding;

    static {
        DEFAULT_ACTION = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // missingId is advanced before each lookup, so when a lookup returns null it names that
        // view; for example, a layout without R.id.support passes three checks and stops with
        // missingId equal to R.id.support.
        int missingId = R.id.cookies_settings;
        LinearLayout cookies = view.findViewById(R.id.cookies_settings);
        if (cookies != null) {
            missingId = R.id.privacy;
            LinearLayout privacy = view.findViewById(R.id.privacy);
            if (privacy != null) {
                missingId = R.id.remove_ads;
                LinearLayout removeAds = view.findViewById(R.id.remove_ads);
                if (removeAds != null) {
                    missingId = R.id.support;
                    LinearLayout support = view.findViewById(R.id.support);
                    if (support != null) {
                        missingId = R.id.terms;
                        LinearLayout terms = view.findViewById(R.id.terms);
                        if (terms != null) {
                            // Reached only when all five rows were found; the cast assumes the
                            // layout's root is a LinearLayout.
                            LinearLayout root = (LinearLayout) view;
                            binding = new LinearLayoutsBinding(root, cookies, privacy, removeAds, support, terms);
                            return root;
                        }
                    }
                }
            }
        }
        // Any missing row makes view creation fail with the resource name in the message instead
        // of returning a partial binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.second.setOnClickListener(new CookiesClickListener(this));
        binding.third.setOnClickListener(new PrivacyClickListener(this));
        binding.sixth.setOnClickListener(new TermsClickListener(this));
        binding.fifth.setOnClickListener(new SupportClickListener(this));

        AdViewModel vm = AndroidApp.instance;
        // adsRemoved is read once per view creation, so a later change does not show or hide the
        // row until the view is recreated.
        if (!vm.adsRemoved) {
            LinearLayout fourth = binding.fourth;
            fourth.setVisibility(View.VISIBLE);
            fourth.setOnClickListener(new RemoveAdsClickListener(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to any other context fails with an exception that names MainActivity.
        if (!(context instanceof MainActivity)) {
            throw new IllegalStateException("Context must be an instance of " + MainActivity.class.getName());
        }

        new WeakReference<>(context);
    }
}
