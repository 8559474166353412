/*
 * Shows video categories in a RecyclerView list, each row with an image loaded by Glide and the
 * category name. The ListAdapter diffs submitted lists with VideoCategory.diffCallback.
 * onCreateViewHolder inflates a row once per holder, and onBindViewHolder hands the item at a
 * position to that holder's bind. Each bind attaches a fresh CategoryClickListener, which reads
 * the fragment back through fragmentRef only when the row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model.VideoCategory;
import app.video.CategoriesFragment;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.makeup.R;

import java.lang.ref.WeakReference;

public final class CategoryAdapter extends ListAdapter<VideoCategory, CategoryAdapter.CategoryViewHolder> {
    /**
     * Weak so the adapter does not keep the fragment reachable; click listeners fetch it at click
     * time and do nothing once it has been collected.
     */
    public final WeakReference<CategoriesFragment> fragmentRef;

    public CategoryAdapter(CategoriesFragment fragment) {
        super(VideoCategory.diffCallback);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragmentRef = new WeakReference<>(fragment);
    }
    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_category, parent,
                false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n            R.layout.item_video_category, parent, false\n        )");
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        VideoCategory category = getItem(position);
        Intrinsics.checkNotNullExpressionValue(category, "getItem(position)");
        holder.bind(category);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final ImageView image;
        public final TextView name;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(CategoryAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The views are looked up once per holder and reused on every rebind; the Kotlin null
            // checks throw if the layout lacks either id.
            this.context = itemView.getContext();
            View findViewById = itemView.findViewById(R.id.image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image)");
            this.image = (ImageView)findViewById;
            View findViewById2 = itemView.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.name)");
            this.name = (TextView)findViewById2;

        }

        public final void bind(VideoCategory category) {
            Intrinsics.checkNotNullParameter(category, "category");
            Glide.with(this.context)
                    .load(category.image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this.image);
            this.name.setText(category.name);
            // Set on every bind, since a recycled holder must report the category it shows now,
            // not the one it showed first.
            this.itemView.setOnClickListener(new CategoryClickListener(CategoryAdapter.this, category));
        }
    }
}
