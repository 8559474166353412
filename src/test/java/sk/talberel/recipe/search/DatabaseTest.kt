package sk.talberel.recipe.search

import app.model.Recipe
import app.model.RecipeImage
import app.model.RecipeWithImages
import app.viewmodel.RecipeViewModel
import app.viewmodel.insert
import org.junit.Assert.assertEquals
import org.junit.Test
import sk.talberel.recipe.search.db.FlavorDatabase

class DatabaseTest : AppTest() {

    @Test
    fun newDatabaseHoldsTheSeededWishesAndARecipeReadsBackWithItsImages() {
        val wishes = FlavorDatabase.getInstance(app).wishDao().getAll().await { it.size == 2 }
        assertEquals(setOf("Matte Lipstick", "Mascara Waterproof"), wishes.map { it.name }.toSet())

        val viewModel = RecipeViewModel(app)
        val images = listOf(RecipeImage(0, 0, "/images/a.jpg"), RecipeImage(0, 0, "/images/b.jpg"))
        viewModel.insert(RecipeWithImages(Recipe(0, "Smokey eyes", "Dark shadow", "", 0), images))

        val saved = viewModel.recipes.await { it.isNotEmpty() && it[0].images.size == 2 }.single()
        assertEquals("Smokey eyes", saved.recipe.name)
        assertEquals(listOf("/images/a.jpg", "/images/b.jpg"), saved.images.map { it.uri }.sorted())
    }
}
