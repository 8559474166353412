package app.video

import android.view.View
import androidx.lifecycle.Observer
import app.adapter.RecipeListAdapter
import app.model.RecipeWithImages
import sk.talberel.recipe.search.AndroidApp
import sk.talberel.recipe.search.ui.fragments.MyRecipesFragment

/**
 * Shows the recipes with the native ad put in, and the empty text only for an empty list.
 */
class RecipeListObserver(
    private val adapter: RecipeListAdapter,
    private val fragment: MyRecipesFragment
) : Observer<List<RecipeWithImages>> {
    override fun onChanged(recipes: List<RecipeWithImages>) {
        adapter.submitList(AndroidApp.instance!!.insertAd(recipes))
        fragment.binding.header.root.visibility = if (recipes.isEmpty()) View.VISIBLE else View.GONE
    }
}
