package app.video

import androidx.lifecycle.Observer
import app.adapter.RecipeListAdapter
import app.model.RecipeWithImages
import sk.talberel.recipe.search.AndroidApp

/**
 * On the first recipe count, gives the shown list to the app again, so a native ad that has
 * arrived since is put in.
 */
class RecipeCountObserver(
    private val adapter: RecipeListAdapter,
    private val app: AndroidApp
) : Observer<Int> {
    override fun onChanged(count: Int?) {
        adapter.submitList(app.insertAd(adapter.currentList.filterIsInstance<RecipeWithImages>()))
    }
}
