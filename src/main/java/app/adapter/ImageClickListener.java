/*
 * Reports a tap on an image tile to the adapter's AbstractRecipeHandler by passing the bound
 * RecipeImage to onRecipesLoaded.
 */
package app.adapter;

import android.view.View;

import app.model.RecipeImage;
import app.recipe.listeners.AbstractRecipeHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageGridAdapter owner;
    public final RecipeImage image;

    public ImageClickListener(ImageGridAdapter owner, RecipeImage image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public final void onClick(View it) {
        ImageGridAdapter owner = this.owner;
        RecipeImage image = this.image;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(image, "$image");
        // activityRef is weak, so the handler may already be gone; the click is then dropped
        // rather than failing.
        AbstractRecipeHandler handler = owner.activityRef.get();
        if (handler != null) {
            handler.onRecipesLoaded(image);
        }
    }
}
