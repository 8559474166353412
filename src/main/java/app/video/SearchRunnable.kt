package app.video

import sk.talberel.recipe.search.ui.fragments.MyRecipesFragment

/**
 * The debounced recipe search: sets the typed text as the list's search query.
 */
class SearchRunnable(private val fragment: MyRecipesFragment, private val text: String) : Runnable {
    override fun run() {
        fragment.viewModel.searchQuery.value = text
    }
}
