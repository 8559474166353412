package app.recipe.search.base.ui.activities;

import android.view.View;

import java.util.ArrayList;

import app.model.Recipe;
import app.model.RecipeWithImages;
import app.ui.binding.ActivityWishBinding;
import app.util.DialogHelper;
import app.viewmodel.RecipeInsertCoroutineKt;
import sk.talberel.makeup.R;
import sk.talberel.recipe.search.AndroidApp;
import sk.talberel.recipe.search.ui.activities.MyRecipeActivity;

/**
 * Validates the recipe form, saves the recipe with its images, then either shows an interstitial
 * ad or closes the screen.
 */
public final class SaveRecipeClickListener implements View.OnClickListener {
    public final MyRecipeActivity activity;

    public SaveRecipeClickListener(MyRecipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityWishBinding binding = activity.binding;
        // String.valueOf turns a null Editable into the text "null", which is not empty.
        String name = String.valueOf(binding.name.getText());
        // An empty name blocks saving: the field shows an error and takes focus.
        if (name.isEmpty()) {
            binding.name.setError(activity.getString(R.string.name_error));
            DialogHelper.focusInput(binding.name);
            return;
        }
        // The id and video come from the loaded recipe, so an edit replaces that record.
        Recipe recipe = new Recipe(activity.recipe.id, name, String.valueOf(binding.description.getText()),
                String.valueOf(binding.link.getText()), activity.recipe.videoId);
        // The selection is copied into a new list, so later changes to it do not reach the saved
        // recipe.
        RecipeInsertCoroutineKt.insert(activity.getViewModel(),
                new RecipeWithImages(recipe, new ArrayList<>(activity.getSelectedImages())));

        // Only an interstitial that is already loaded is shown; none is requested here.
        if (AndroidApp.instance.isInterstitialReady()) {
            // The close listener finishes the screen once the ad is dismissed.
            AndroidApp.instance.showInterstitialAd(activity, activity.getCloseListener());
            return;
        }
        // Without a ready ad the screen closes right after the save call.
        activity.finish();
    }
}
