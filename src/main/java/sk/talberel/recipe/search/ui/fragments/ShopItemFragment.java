/*
 * Shows the saved wishes as a vertical list and routes item actions to a shopping search, the
 * detail screen, editing, deletion and sharing. The constructor sets up a lazily created
 * WishViewModel whose store comes from this fragment through ShopItemOwnerSupplier and
 * ShopItemStoreSupplier. onCreateView builds a ConstraintRecyclerBinding and hands it to the
 * bindings holder. onViewCreated reads it back, attaches a WishAdapter and observes every wish
 * from the view model's DAO while the view lives. handleMenuAction is the single dispatcher behind
 * searchOnGoogle, openWish and the menu item ids.
 */
package sk.talberel.recipe.search.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintRecyclerBinding;
import app.ui.binding.EmptyListBinding;
import app.model.Wish;
import app.adapter.WishAdapter;
import app.recipe.search.common.ui.video.DeleteWishCallback;
import app.video.RecipeListFragment;
import app.recipe.search.common.ui.video.ShopItemObserver;
import app.viewmodel.WishViewModel;

import app.util.DialogHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.net.URLEncoder;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.helpers.ViewBindingHolderImpl;
import sk.talberel.recipe.search.ui.activities.WishActivity;
import sk.talberel.recipe.search.ui.activities.WishDetailActivity;

public final class ShopItemFragment extends RecipeListFragment {
    public static final int SEARCH_ACTION;
    public final ViewBindingHolderImpl<ConstraintRecyclerBinding> bindings = new ViewBindingHolderImpl<>();
    public final Lazy viewModel;

    static {
        SEARCH_ACTION = 0;
    }

    public ShopItemFragment() {
        ShopItemOwnerSupplier ownerSupplier = new ShopItemOwnerSupplier(this);
        // The lazy creates the view model only on its first getValue, which happens in
        // onViewCreated; the null last argument leaves the factory to the library default.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WishViewModel.class),
                new ShopItemStoreSupplier(ownerSupplier), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ConstraintRecyclerBinding binding = bindings.binding;
        // Without a binding in the holder, no adapter is attached and nothing is observed.
        if (binding == null) {
            return;
        }
        binding.header.text.setText(R.string.empty_list);

        WishAdapter adapter = new WishAdapter(this);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        // The adapter and layout manager are in place before the observer is registered, so the
        // first list delivered already has somewhere to go. Observing with the view lifecycle
        // owner stops updates when the view is destroyed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        ((WishViewModel) viewModel.getValue()).wishDao.getAll().observe(
                getViewLifecycleOwner(),
                new ShopItemObserver(adapter, binding)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_item, container, false);
        // missingId follows the lookups in order, so the exception names the first absent view
        // among empty_list_layout, recycler_view, total_price and total_price_layout.
        int missingId = R.id.empty_list_layout;
        View emptyListView = view.findViewById(R.id.empty_list_layout);
        if (emptyListView != null) {
            EmptyListBinding emptyList = EmptyListBinding.bind(emptyListView);
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.total_price;
                TextView totalPrice = view.findViewById(R.id.total_price);
                if (totalPrice != null) {
                    missingId = R.id.total_price_layout;
                    LinearLayout totalPriceLayout = view.findViewById(R.id.total_price_layout);
                    if (totalPriceLayout != null) {
                        ConstraintRecyclerBinding binding = new ConstraintRecyclerBinding((ConstraintLayout) view,
                                emptyList, recyclerView, totalPrice, totalPriceLayout);
                        // The holder takes the binding together with this fragment and returns the
                        // view given back to the framework.
                        return bindings.initBinding(binding, this);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void fab() {
        startActivity(new Intent(requireContext(), WishActivity.class));
    }

    public final void handleMenuAction(Wish wish, int action) {
        try {
            // Action 0 URL-encodes the wish name, so "olive oil" becomes olive+oil in the q
            // parameter of the shopping search URI, which is then opened through ACTION_VIEW.
            if (action == 0) {
                String search = URLEncoder.encode(wish.name, "UTF-8");
                Uri uri = Uri.parse("https://google.com/search?tbm=shop&q=" + search);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else if (action == 1) {
                launchDetail(WishDetailActivity.class, wish);
            } else if (action == R.id.delete) {
                Context context = requireContext();
                // The deletion itself is left to DeleteWishCallback, which the confirm dialog is
                // given with this fragment and the wish.
                DialogHelper.showConfirmDialog(context, R.string.delete_wish, R.string.delete_wish_text, new DeleteWishCallback(this, wish));
            } else if (action == R.id.edit) {
                launchDetail(WishActivity.class, wish);
            } else if (action == R.id.share) {
                Context context = requireContext();
                DialogHelper.shareText(context, wish.summary());
            }
        } catch (Throwable thrown) {
            // URLEncoder.encode with a charset name declares a checked exception, so every
            // throwable is caught and rethrown unchanged through sneakyThrow. sneakyThrow never
            // returns, and the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final void searchOnGoogle(Wish wish) {
        handleMenuAction(wish, 0);
    }

    public final void openWish(Wish wish) {
        handleMenuAction(wish, 1);
    }

    /**
     * Serves both the detail and the edit screen; the started activity receives the wish's id and
     * name as extras under the keys id and name.
     */
    public final void launchDetail(Class<? extends AppCompatActivity> which, Wish wish) {
        Intent intent = new Intent(requireContext(), which);
        intent.putExtra("id", wish.id);
        intent.putExtra("name", wish.name);
        startActivity(intent);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
