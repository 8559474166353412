/*
 * Exposes wishDao and launches its delete and insert calls in viewModelScope. Each call returns a
 * Job and is cancelled if the ViewModel is cleared before it finishes.
 */
package app.viewmodel

import android.app.Application
import app.model.Wish
import kotlinx.coroutines.launch
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import sk.talberel.recipe.search.db.FlavorDatabase

class WishViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val wishDao = FlavorDatabase.getInstance(application).wishDao()

    fun delete(wish: Wish) = viewModelScope.launch {
        wishDao.delete(wish)
    }

    fun insertWish(wish: Wish) = viewModelScope.launch {
        wishDao.insert(wish)
    }
}
