/*
 * Shows video categories in a two-column grid, fed by the category list of an ExploreViewModel
 * kept in the activity's store, so the same instance is shared with other fragments of that
 * activity that use the activity's store. The adapter is made once in onCreate and reattached each
 * time the view is rebuilt. The category list is observed with the view's lifecycle and handed to
 * CategoryListObserver.
 */
package app.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.viewmodel.ExploreViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import sk.talberel.makeup.R;

/**
 * Displays the video categories in a two-column grid.
 */
public final class CategoriesFragment extends Fragment {
	public static final int NO_INDEX = 0;
	public CategoryAdapter categoriesAdapter;
	/**
	 * Nothing is created until getValue is first called in onViewCreated; the two suppliers then
	 * pick the activity's store and factory.
	 */
	public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
			new CategoriesStoreSupplier(this), new CategoriesFactorySupplier(this));
	
	@Override
	public void onCreate(@Nullable final Bundle bundle) {
		super.onCreate(bundle);
		
		categoriesAdapter = new CategoryAdapter(this);
	}
	
	@NonNull
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup group, @Nullable final Bundle bundle) {
		return inflater.inflate(R.layout.fragment_video_categories, group, false);
	}
	
	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle state) {
		final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		// A span count of 2 gives the two columns.
		recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
		final CategoryAdapter adapter = categoriesAdapter;
		recyclerView.setAdapter(adapter);
		
		((ExploreViewModel) viewModel.getValue())
				.categoryDao
				.getAll()
				.observe(getViewLifecycleOwner(), new CategoryListObserver(this));
	}
}
