/*
 * Declares suspending calls that insert recipe images and delete images by recipe id.
 */
package app.data.dao

import app.model.RecipeImage

abstract class ImageDao {
  abstract suspend fun insertImages(vararg images: RecipeImage): List<Long>

  abstract suspend fun deleteImagesByRecipeId(recipeId: Long)
}
