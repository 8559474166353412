/*
 * Exposes a searchable list of recipes with their images, and deletes recipes. Setting searchQuery
 * makes switchMap swap recipes to a new DAO stream, so observers only see results for the latest
 * query.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.data.dao.ImageDao
import app.data.dao.WishDao
import app.model.Recipe
import app.model.RecipeWithImages
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sk.talberel.recipe.search.db.FlavorDatabase

class RecipeViewModel(application: Application) : AndroidViewModel(application) {
    val dataBase = FlavorDatabase.getInstance(application)
    val recipeDao: WishDao
    val expiryDao: ImageDao
    val searchQuery = MutableLiveData<String>("")
    init {
        recipeDao = dataBase.getRecipeImageDao()
        expiryDao = dataBase.getExpiryDao()
    }
    /**
     * An empty query lists everything; otherwise the text is wrapped in percent signs, so "egg"
     * becomes "%egg%".
     */
    val recipes: LiveData<List<RecipeWithImages>> = Transformations.switchMap(searchQuery) { q ->
        if (q.isEmpty()) recipeDao.observeAll() else recipeDao.observeByName("%$q%")
    }

    // Not in viewModelScope: the detail screen finishes right after this call.
    fun deleteRecipe(recipe: Recipe) = GlobalScope.launch {
        recipeDao.deleteRecipes(recipe)
    }

}
