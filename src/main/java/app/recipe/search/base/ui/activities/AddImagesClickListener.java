package app.recipe.search.base.ui.activities;

import android.content.Intent;
import android.view.View;

import sk.talberel.recipe.search.ui.activities.MyRecipeActivity;

/**
 * Starts a chooser for picking one or more images. The result comes back in MyRecipeActivity under
 * request code 1001.
 */
public final class AddImagesClickListener implements View.OnClickListener {
    public final MyRecipeActivity activity;

    public AddImagesClickListener(MyRecipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Only image types are offered.
        intent.setType("image/*");
        // Allows picking several images; several results may come back as clip data instead of a
        // single uri.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(Intent.createChooser(intent, "Choose images"), 1001);
    }
}
