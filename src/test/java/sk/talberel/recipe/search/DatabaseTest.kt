/*
 * Checks the database as the app creates it. A fresh database returns exactly two named wishes,
 * and a recipe inserted through RecipeViewModel reads back with both of its images. Concurrent
 * getInstance calls must yield one instance.
 */
package sk.talberel.recipe.search

import app.model.Recipe
import app.model.RecipeImage
import app.model.RecipeWithImages
import app.viewmodel.RecipeViewModel
import app.viewmodel.insert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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

        // Waits for a list whose first recipe carries both images. single() then fails if more
        // than one recipe is stored.
        val saved = viewModel.recipes.await { it.isNotEmpty() && it[0].images.size == 2 }.single()
        assertEquals("Smokey eyes", saved.recipe.name)
        // Sorted, so image order is not part of the check.
        assertEquals(listOf("/images/a.jpg", "/images/b.jpg"), saved.images.map { it.uri }.sorted())
    }

    @Test
    fun twoThreadsAskingAtOnceGetOneDatabase() {
        val built = arrayOfNulls<FlavorDatabase>(2)
        val threads = (0..1).map { i -> Thread { built[i] = FlavorDatabase.getInstance(app) } }
        // Both threads pass the first check and wait for the lock that getInstance takes.
        synchronized(FlavorDatabase.Companion) {
            threads.forEach { it.start() }
            // BLOCKED means a thread is waiting to enter a monitor. Leaving this block only after
            // both threads are BLOCKED lets them contend, and assertSame then requires both to end
            // up with one object.
            while (threads.any { it.state != Thread.State.BLOCKED }) Thread.sleep(1)
        }
        threads.forEach { it.join() }
        assertSame(built[0], built[1])
    }
}
