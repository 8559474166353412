package app.viewmodel

import app.model.VideoCategory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sk.talberel.recipe.search.api.ApiResponse

// Not the view model's scope: the splash that owns it finishes (cancelling that scope) before the save ends.
fun ExploreViewModel.updateCategories(categories: List<ApiResponse.ApiCategory>) = GlobalScope.launch {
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
