package app.recipe.listeners;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the edit and detail screens.
 */
public abstract class RecipeHandlerBase extends AppCompatActivity {
}
