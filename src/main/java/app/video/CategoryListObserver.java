package app.video;

import androidx.lifecycle.Observer;

import java.util.List;

import app.model.VideoCategory;

/**
 * Shows each new list of video categories in the fragment's grid.
 */
public final class CategoryListObserver implements Observer<List<VideoCategory>> {
	public final CategoriesFragment fragment;

	public CategoryListObserver(CategoriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(List<VideoCategory> categories) {
		fragment.categoriesAdapter.submitList(categories);
	}
}
