package sk.talberel.recipe.search.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.search.SearchQuery
import app.video.CategoriesFragment
import app.video.SearchResultObserver
import app.viewmodel.ExploreViewModel
import sk.talberel.makeup.R

/**
 * Shows the search bar over a categories list and publishes each submitted query to the
 * activity-scoped search state.
 */
class ExploreFragment : Fragment() {
    /**
     * Scoped to the activity, so the last query outlives this fragment and is shared with sibling
     * fragments.
     */
    private val viewModel: ExploreViewModel by activityViewModels()

    @JvmField
    var searchView: SearchView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val owner = viewLifecycleOwner
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // not duplicated when it is recreated.
        // The query already set is only shown, so a recreated view does not open its results again.
        viewModel.searchQuery.observe(owner, SearchResultObserver(this, viewModel.searchQuery.value))

        // Back pops this fragment's own back stack only while it is the primary navigation fragment.
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        // A restored back stack keeps its fragment in the container.
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) != null) return
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container_view, CategoriesFragment())
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchView?.apply {
            // Keeps the search field expanded, then clears focus so the keyboard does not open by
            // itself.
            isIconified = false
            clearFocus()
            // Puts the last submitted query back into the field when the menu is rebuilt.
            viewModel.searchQuery.value?.let { query ->
                setQuery(query.toText(false), false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)

        searchView = (menu.findItem(R.id.search).actionView as SearchView).apply {
            queryHint = getString(R.string.explore_search_hint)
            // The lookup result is null-safe, so the dimming is skipped if this id is not found in
            // the view.
            findViewById<ImageView>(R.id.search_close_btn)?.alpha = 0.5f
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean = false

                override fun onQueryTextSubmit(newText: String?): Boolean {
                    // A null submission becomes an empty query rather than being ignored.
                    viewModel.searchQuery.value = SearchQuery(newText ?: "", false)
                    searchView?.clearFocus()
                    // Returning false leaves the SearchView's default submit handling in place.
                    return false
                }

            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_explore, container, false)
}
