package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.dao.VideoCategoryDao
import app.search.SearchQuery
import sk.talberel.recipe.search.db.FlavorDatabase

/**
 * Shared by the explore screens: searchQuery carries both typed searches and category taps.
 */
class ExploreViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val searchQuery = MutableLiveData<SearchQuery?>()

    @JvmField
    val categoryDao: VideoCategoryDao = FlavorDatabase.getInstance(application).categoryDao

    @JvmField
    val fullscreen = MutableLiveData(false)
}
