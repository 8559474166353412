/*
 * Shows a grid of recipe images, loading each into its tile with Glide and a square placeholder.
 * The type of the handler passed in decides whether a tile gets a delete button or a whole-tile
 * click. Both listeners later reach that handler through activityRef. Lists are diffed with
 * RecipeImage.diffCallback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.model.RecipeImage;
import app.recipe.listeners.AbstractRecipeHandler;
import app.ui.binding.ConstraintImageBinding;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.activities.MyRecipeActivity;

import java.lang.ref.WeakReference;

public final class ImageGridAdapter extends ListAdapter<RecipeImage, ImageGridAdapter.ImageViewHolder> {
    /**
     * Strong reference used only for the instanceof check in bind; it also keeps the handler
     * reachable for as long as the adapter is.
     */
    public final AbstractRecipeHandler activity;
    /**
     * Read by ImageClickListener and ImageDeleteListener when a tile is tapped.
     */
    public final WeakReference<AbstractRecipeHandler> activityRef;
    public ImageGridAdapter(AbstractRecipeHandler activity) {
        super(RecipeImage.diffCallback);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ConstraintImageBinding binding = ConstraintImageBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(parent.context), parent, false\n        )");
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecipeImage image = getItem(position);
        Intrinsics.checkNotNullExpressionValue(image, "getItem(position)");
        holder.bind(image);
    }
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintImageBinding binding;

        public ImageViewHolder(ConstraintImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(ImageGridAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(RecipeImage image) {
            Intrinsics.checkNotNullParameter(image, "image");

            // The picture goes into secondImage, while firstImage acts as the delete button in the
            // own-recipe case.
            Glide.with(itemView.getContext())
                .load(image.getUri())
                .placeholder(R.drawable.placeholder_square)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this.binding.secondImage);

            // images can only be deleted from the user's own recipe
            if (activity instanceof MyRecipeActivity) {
                // activity is final, so every holder of one adapter takes the same branch, and
                // recycling cannot mix a visible delete button with a tile click listener.
                AppCompatImageView buttonDelete = binding.firstImage;
                buttonDelete.setVisibility(View.VISIBLE);
                // A new listener on each bind keeps the button tied to the image now shown.
                buttonDelete.setOnClickListener(new ImageDeleteListener(ImageGridAdapter.this, image));
            } else {
                // Here firstImage keeps whatever visibility the layout gives it; only the root
                // view becomes clickable.
                this.binding.getRoot().setOnClickListener(new ImageClickListener(ImageGridAdapter.this, image));
            }
        }
    }
}
