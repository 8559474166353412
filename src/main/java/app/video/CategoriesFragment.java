package app.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.viewmodel.ExploreViewModel;

import d.i.b.f_2;
import d.m.b.m;

import f.c_2;
import f.l.b.g_2;
import f.l.b.i_2;

import sk.talberel.makeup.R;

/**
 * Displays the video categories in a two-column grid.
 */
public final class CategoriesFragment extends m {
	/**
	 * Unused within this class.
	 */
	public static final int NO_INDEX = 0;
	public CategoryAdapter categoriesAdapter;
	/**
	 * Store and factory come from the activity, so the categories share one view model with other
	 * fragments of the activity.
	 */
	public final c_2 viewModel = f_2.o(this, i_2.a(ExploreViewModel.class),
			new CategoriesStoreSupplier(this), new CategoriesFactorySupplier(this));
	
	@Override
	public void N(@Nullable final Bundle bundle) {
		super.N(bundle);
		
		// Created once per fragment instance, so the adapter outlives the view and is reused when
		// the view is recreated.
		categoriesAdapter = new CategoryAdapter(this);
	}
	
	@NonNull
	@Override
	public View R(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup group, @Nullable final Bundle bundle) {
		g_2.e(inflater, "inflater");
		
		return inflater.inflate(R.layout.fragment_video_categories, group, false);
	}
	
	@Override
	public void j0(@NonNull final View view, @Nullable final Bundle state) {
		g_2.e(view, "view");
		
		final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		// Two columns in the grid.
		recyclerView.setLayoutManager(new GridLayoutManager(q0(), 2));
		final CategoryAdapter adapter = categoriesAdapter;
		recyclerView.setAdapter(adapter);
		
		((ExploreViewModel) viewModel.getValue())
				.videoTags
				.getAll()
				.f(p0(), new CategoryListObserver(this));
	}
}
