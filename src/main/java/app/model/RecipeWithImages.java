package app.model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * A recipe together with its images, as the recipe DAO reads them; recipe is null when Room finds
 * every recipe column NULL.
 */
public final class RecipeWithImages {

	/**
	 * Typed on Object so one list can mix recipes with other row types; any other pair compares as
	 * neither the same item nor the same content.
	 */
	public static final DiffUtil.ItemCallback<Object> diffCallback = new DiffUtil.ItemCallback<Object>() {
		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			// Identity is the recipe id, so an edited recipe updates its row in place. Both
			// recipes must be non-null here.
			return oldItem instanceof RecipeWithImages && newItem instanceof RecipeWithImages && ((RecipeWithImages)oldItem).recipe.id == ((RecipeWithImages)newItem).recipe.id;
		}

		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			// Content equality covers the recipe and every image, so any image change redraws the
			// row.
			return oldItem instanceof RecipeWithImages && newItem instanceof RecipeWithImages && Objects.equals(oldItem, newItem);
		}
	};

	public final Recipe recipe;
	public final List<RecipeImage> images;

	public RecipeWithImages(Recipe recipe, List<RecipeImage> images) {
		this.recipe = recipe;
		this.images = images;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RecipeWithImages)) return false;
		final RecipeWithImages other = (RecipeWithImages) o;
		if (!Objects.equals(recipe, other.recipe)) return false;
		return Objects.equals(images, other.images);
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares, keeping the two consistent.
		return Objects.hash(recipe, images);
	}

	@Override
	public String toString() {
		return "RecipeWithImages(recipe=" + recipe + ", images=" + images + ')';
	}
}
