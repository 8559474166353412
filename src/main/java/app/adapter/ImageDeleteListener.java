/*
 * Attached to the delete button of an image tile, it passes the bound RecipeImage to the adapter
 * handler's onRecipesLoaded.
 */
package app.adapter;

import android.view.View;

import app.model.RecipeImage;
import app.recipe.listeners.AbstractRecipeHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDeleteListener implements View.OnClickListener {
    public final ImageGridAdapter owner;
    public final RecipeImage image;

    public ImageDeleteListener(ImageGridAdapter owner, RecipeImage image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public final void onClick(View it) {
        ImageGridAdapter owner = this.owner;
        RecipeImage image = this.image;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(image, "$image");
        // Reads the handler through the weak reference at click time and skips the call when the
        // handler has been collected.
        AbstractRecipeHandler handler = owner.activityRef.get();
        if (handler != null) {
            handler.onRecipesLoaded(image);
        }
    }
}
