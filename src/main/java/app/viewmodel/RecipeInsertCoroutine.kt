package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.RecipeWithImages
import kotlinx.coroutines.launch

fun RecipeViewModel.insert(recipeWithImages: RecipeWithImages) = viewModelScope.launch {
    recipeDao.insertRecipes(recipeWithImages.recipe).let { ids ->
        if (ids.isEmpty())
            return@launch
        // Existing images of this recipe are removed first, so re-inserting replaces rather than
        // adds to them.
        expiryDao.deleteImagesByRecipeId(ids[0])
        recipeWithImages.images.forEach { recipeImage ->
            recipeImage.recipeId = ids[0]
        }
        expiryDao.insertImages(*recipeWithImages.images.toTypedArray())
    }

}
