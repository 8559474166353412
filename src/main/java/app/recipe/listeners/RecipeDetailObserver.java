/*
 * Fills the recipe detail screen each time the observed recipe value changes. A non-null
 * RecipeWithImages is stored on the activity, its images go to the grid adapter and its name goes
 * to the action bar. Then each section of the binding is shown or hidden from the recipe's
 * content, and the header image, link, description and click handlers are bound. Any read of
 * imagesAdapter, recipeWithImages or binding that finds the field null throws
 * UninitializedPropertyAccessException.
 */
package app.recipe.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.adapter.ImageGridAdapter;
import app.ui.binding.RecipeDetailBinding;
import app.model.RecipeWithImages;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.activities.RecipeDetailActivity;

public final class RecipeDetailObserver implements Observer {
    public final RecipeDetailActivity activity;

    public RecipeDetailObserver(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RecipeDetailActivity recipeDetailActivity = this.activity;
        RecipeWithImages recipeWithImages = (RecipeWithImages) obj;
        int flag = RecipeDetailActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(recipeDetailActivity, "this$0");
        // A null value is skipped entirely, so the previous recipe and views stay in place.
        if (recipeWithImages != null) {
            // Stored first because OpenLinkClickListener and PlayVideoClickListener read this
            // field at click time and must act on the recipe now shown. The field is set even if a
            // later missing field throws.
            recipeDetailActivity.recipeWithImages = recipeWithImages;
            ImageGridAdapter imagesAdapter = recipeDetailActivity.imagesAdapter;
            if (imagesAdapter != null) {
                // The adapter gets the image list; when that list is empty, the image layout is
                // also hidden further down.
                imagesAdapter.submitList(recipeWithImages.images);
                ActionBar actionBar = recipeDetailActivity.getSupportActionBar();
                // Without a support action bar the title step is skipped rather than failing.
                if (actionBar != null) {
                    actionBar.setTitle(recipeWithImages.recipe.name);
                }
                RecipeWithImages recipeWithImages2 = recipeDetailActivity.recipeWithImages;
                if (recipeWithImages2 != null) {
                    RecipeDetailBinding binding = recipeDetailActivity.binding;
                    if (binding != null) {
                        View view = binding.linkLayout;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.linkLayout");
                        boolean hasDescription = true;
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE. An empty link has
                        // length 0 and collapses the whole link row, while any non-empty link
                        // shows it.
                        view.setVisibility(recipeWithImages2.recipe.link.length() > 0 ? 0 : 8);
                        RecipeDetailBinding binding2 = recipeDetailActivity.binding;
                        if (binding2 != null) {
                            binding2.link.setText(recipeWithImages2.recipe.link);
                            RecipeDetailBinding binding3 = recipeDetailActivity.binding;
                            if (binding3 != null) {
                                View view2 = binding3.videoLayout;
                                Intrinsics.checkNotNullExpressionValue(view2, "binding.videoLayout");
                                int descVisibility = 0;
                                // The video row shows only for a positive videoId; an id of 0 or
                                // below hides it.
                                view2.setVisibility(recipeWithImages2.recipe.videoId > 0 ? 0 : 8);
                                RecipeDetailBinding binding4 = recipeDetailActivity.binding;
                                if (binding4 != null) {
                                    ImageView imageView = binding4.image;
                                    RequestManager requestManager = Glide.with(recipeDetailActivity);
                                    Uri uri = recipeWithImages2.recipe.getImageUri();
                                    // Glide binds the load to this activity and shows the
                                    // placeholder drawable while the image from getImageUri loads.
                                    requestManager.asDrawable().load(uri).placeholder(R.drawable.placeholder).into(imageView);
                                    // Tapping the header image opens the video through
                                    // PlayVideoClickListener, and this is bound even when the
                                    // video row is hidden.
                                    imageView.setOnClickListener(new PlayVideoClickListener(recipeDetailActivity));
                                    // The share listener receives this recipe object at bind time,
                                    // unlike the play listener. Each emission replaces both
                                    // listeners.
                                    binding4.share.setOnClickListener(new RecipeShareListener(recipeDetailActivity, recipeWithImages2));
                                    RecipeDetailBinding binding5 = recipeDetailActivity.binding;
                                    if (binding5 != null) {
                                        View view3 = binding5.imageLayout;
                                        Intrinsics.checkNotNullExpressionValue(view3, "binding.imageLayout");
                                        // isEmpty() ^ true means !isEmpty(). For example, three
                                        // images give VISIBLE and zero images give GONE.
                                        view3.setVisibility(recipeWithImages2.images.isEmpty() ^ true ? 0 : 8);
                                        RecipeDetailBinding binding6 = recipeDetailActivity.binding;
                                        if (binding6 != null) {
                                            View view4 = binding6.descLayout;
                                            Intrinsics.checkNotNullExpressionValue(view4, "binding.descLayout");
                                            // hasDescription starts as true and descVisibility as
                                            // 0, and an empty description turns them into false
                                            // and 8. For example, "" has length 0 and hides
                                            // descLayout, while "Bake 20 min" keeps it VISIBLE.
                                            if (recipeWithImages2.recipe.description.length() <= 0) {
                                                hasDescription = false;
                                            }
                                            if (!hasDescription) {
                                                descVisibility = 8;
                                            }
                                            view4.setVisibility(descVisibility);
                                            RecipeDetailBinding binding7 = recipeDetailActivity.binding;
                                            if (binding7 != null) {
                                                // The text is set even when it is empty, so a recipe
                                                // without a description clears text left from an
                                                // earlier emission.
                                                binding7.description.setText(recipeWithImages2.recipe.description);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recipeWithImages");
                    throw null;
                }
            } else {
                // A missing adapter throws here, after recipeWithImages has already been stored
                // but before any view is touched.
                Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                throw null;
            }
        }
    }
}
