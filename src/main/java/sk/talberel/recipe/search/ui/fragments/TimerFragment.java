/*
 * Shows expiry entries as a vertical list and routes item actions to the detail screen, editing,
 * deletion and sharing. The constructor prepares a lazily created ExpiryViewModel whose store
 * comes from this fragment via TimerOwnerSupplier and TimerStoreSupplier. onCreateView stores a
 * ConstraintListBinding in the binding field. onViewCreated relies on onCreateView having set that
 * field; it attaches an ExpiryListAdapter and observes all expiries from the DAO for the view's
 * lifetime.
 */
package sk.talberel.recipe.search.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintListBinding;
import app.ui.binding.EmptyListBinding;
import app.model.Expiry;
import app.adapter.ExpiryListAdapter;
import app.recipe.search.common.ui.video.DeleteExpiryCallback;
import app.recipe.search.common.ui.video.ExpiryListObserver;
import app.video.RecipeListFragment;
import app.viewmodel.ExpiryViewModel;

import app.util.DialogHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.activities.ExpiryActivity;
import sk.talberel.recipe.search.ui.activities.ExpiryDetailActivity;

public final class TimerFragment extends RecipeListFragment {
    public static final int DETAIL_ACTION;
    public ConstraintListBinding binding;
    public final Lazy viewModel;

    static {
        DETAIL_ACTION = 0;
    }

    public TimerFragment() {
        TimerOwnerSupplier ownerSupplier = new TimerOwnerSupplier(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpiryViewModel.class),
                new TimerStoreSupplier(ownerSupplier), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer, container, false);
        // missingId changes only after the recycler lookup fails, so the message names
        // empty_list_layout when that view is absent and recycler_view otherwise.
        int missingId = R.id.empty_list_layout;
        View emptyListView = view.findViewById(R.id.empty_list_layout);
        if (emptyListView != null) {
            EmptyListBinding emptyList = EmptyListBinding.bind(emptyListView);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                // The cast assumes the layout's root is a ConstraintLayout.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new ConstraintListBinding(root, emptyList, recyclerView);
                return root;
            }
            missingId = R.id.recycler_view;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ExpiryListAdapter adapter = new ExpiryListAdapter(this);
        RecyclerView recycler = binding.recyclerView;
        recycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Updates from the DAO start only after the adapter and layout manager are set, and stop
        // when the view lifecycle ends; the observer is given this fragment along with the
        // adapter.
        binding.header.text.setText(R.string.empty_list);

        ((ExpiryViewModel) viewModel.getValue()).expiryDao.getAll().observe(
                getViewLifecycleOwner(),
                new ExpiryListObserver(adapter, this)
        );
    }

    @Override
    public void fab() {
        startActivity(new Intent(requireContext(), ExpiryActivity.class));
    }

    public final void handleMenuAction(Expiry expiry, int action) {
        // Action 0 opens the detail screen, and the other branches match menu item ids; any other
        // value is ignored.
        if (action == 0) {
            launchDetail(ExpiryDetailActivity.class, expiry);
        } else if (action == R.id.delete) {
            Context context = requireContext();
            // The deletion itself happens in DeleteExpiryCallback, which the confirmation dialog
            // is given with this fragment and the entry.
            DialogHelper.showConfirmDialog(context, R.string.delete_expiry, R.string.delete_expiry_text,
                    new DeleteExpiryCallback(this, expiry));
        } else if (action == R.id.edit) {
            launchDetail(ExpiryActivity.class, expiry);
        } else if (action == R.id.share) {
            Context context = requireContext();
            DialogHelper.shareText(context, expiry.summary());
        }
    }

    /**
     * Starts the given activity with the entry's id and name as extras under the keys id and name,
     * and is used for both the detail and the edit screen.
     */
    public final void launchDetail(Class<? extends AppCompatActivity> which, Expiry wish) {
        Intent intent = new Intent(requireContext(), which);
        intent.putExtra("id", wish.id);
        intent.putExtra("name", wish.name);
        startActivity(intent);
    }
}
