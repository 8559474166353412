package app.viewmodel

import app.model.RecipeWithImages
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Not in viewModelScope: the screen finishes right after this call, which would cancel the save.
fun RecipeViewModel.insert(recipeWithImages: RecipeWithImages) = GlobalScope.launch {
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
