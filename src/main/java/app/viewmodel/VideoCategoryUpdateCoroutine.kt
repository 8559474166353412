package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.VideoCategory
import kotlinx.coroutines.launch
import sk.talberel.recipe.search.api.ApiResponse

fun ExploreViewModel.updateCategories(categories: List<ApiResponse.ApiCategory>) = viewModelScope.launch {
    // Replaces the whole category table; if the list is empty, the table is left empty.
    categoryDao.deleteAllVideoCategories()

    categoryDao.insertCategories(*categories.map { cat ->
        VideoCategory(
            0,
            cat.image,
            cat.name
        )
    }.toTypedArray())
}
