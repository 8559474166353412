/*
 * Links one image URI to a recipe through recipeId. The diff callback treats rows with equal uri
 * strings as the same item, whatever their ids. Content comparison uses equals over id, recipeId
 * and uri.
 */
package app.model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class RecipeImage {

	public static final DiffUtil.ItemCallback<RecipeImage> diffCallback = new DiffUtil.ItemCallback<RecipeImage>() {
		@Override
		public boolean areContentsTheSame(RecipeImage oldItem, RecipeImage newItem) {
			return Objects.equals(oldItem, newItem);
		}

		@Override
		public boolean areItemsTheSame(RecipeImage oldItem, RecipeImage newItem) {
			return Objects.equals(oldItem.uri, newItem.uri);
		}
	};

	public final long id;
	/**
	 * The only non-final field; reassigning it changes what equals and hashCode return.
	 */
	public long recipeId;
	public final String uri;

	public RecipeImage(long id, long recipeId, String uri) {
		this.id = id;
		this.recipeId = recipeId;
		this.uri = uri;
	}

	public final String getUri() {
		return uri;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RecipeImage)) return false;
		final RecipeImage other = (RecipeImage) o;
		if (id != other.id) return false;
		if (recipeId != other.recipeId) return false;
		return Objects.equals(uri, other.uri);
	}

	@Override
	public int hashCode() {
		int result = Long.hashCode(id);
		result = result * 31 + Long.hashCode(recipeId);
		return result * 31 + uri.hashCode();
	}

	@Override
	public String toString() {
		return "RecipeImage(id=" + id + ", recipeId=" + recipeId + ", uri=" + uri + ')';
	}
}
