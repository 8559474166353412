package app.data.dao

import androidx.lifecycle.LiveData
import app.model.Recipe
import app.model.RecipeWithImages

/**
 * The recipe DAO; the single-row lookups give null through the continuation or live data when nothing
 * matches.
 */
abstract class WishDao {
  /**
   * Returns the new row ids, one per recipe passed, in the same order.
   */
  abstract suspend fun insertRecipes(vararg recipes: Recipe): List<Long>

  abstract suspend fun deleteRecipes(vararg recipes: Recipe)

  abstract fun observeAll(): LiveData<List<RecipeWithImages>>

  abstract fun observeByName(name: String): LiveData<List<RecipeWithImages>>

  /**
   * Emits null once the recipe is deleted or when it is absent, so observers must check.
   */
  abstract fun observeById(id: Long): LiveData<RecipeWithImages>

  /**
   * Resolves through the continuation with the uri of every recipe image.
   */
  abstract suspend fun getImagePaths(): List<String>

  abstract suspend fun getRecipeWithImages(id: Long): RecipeWithImages
}
