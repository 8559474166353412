/*
 * Turns a tap on a category row into a search. If the adapter's fragment is still alive, the
 * category's name becomes a new SearchQuery on the fragment's ExploreViewModel; otherwise the tap
 * is ignored.
 */
package app.adapter;

import android.view.View;

import app.model.VideoCategory;
import app.search.SearchQuery;
import app.video.CategoriesFragment;
import app.viewmodel.ExploreViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final VideoCategory category;

    public CategoryClickListener(CategoryAdapter owner, VideoCategory category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final void onClick(View it) {
        CategoryAdapter owner = this.owner;
        VideoCategory category = this.category;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(category, "$category");
        // get() returns null once the fragment has been collected, which is why the search is
        // guarded.
        CategoriesFragment fragment = (CategoriesFragment) owner.fragmentRef.get();
        if (fragment != null) {
            Intrinsics.checkNotNullParameter(category, "category");
            ((ExploreViewModel) fragment.viewModel.getValue()).searchQuery.setValue(new SearchQuery(category.name, true));
        }
    }
}
