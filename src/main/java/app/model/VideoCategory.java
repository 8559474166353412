/*
 * Immutable category holding an id, an image string and a name. Its diff callback matches rows by
 * id and compares all three fields with equals. No change payload is overridden, so DiffUtil's
 * default null payload applies when a row's content changes.
 */
package app.model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class VideoCategory {

	public final static DiffUtil.ItemCallback<VideoCategory> diffCallback = new DiffUtil.ItemCallback<VideoCategory>() {
		@Override
		public boolean areContentsTheSame(VideoCategory oldItem, VideoCategory newItem) {
			return Objects.equals(oldItem, newItem);
		}

		@Override
		public boolean areItemsTheSame(VideoCategory oldItem, VideoCategory newItem) {
			return oldItem.id == newItem.id;
		}
	};

	public final long id;
	public final String image;
	public final String name;

	public VideoCategory(long id, String image, String name) {
		this.id = id;
		this.image = image;
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof VideoCategory)) return false;
		final VideoCategory other = (VideoCategory) o;
		if (id != other.id) return false;
		if (!Objects.equals(image, other.image)) return false;
		return Objects.equals(name, other.name);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, in the same order, so equal categories get equal
		// hashes.
		int result = Long.hashCode(id);
		result = result * 31 + image.hashCode();
		return result * 31 + name.hashCode();
	}

	@Override
	public String toString() {
		return "VideoCategory(id=" + id + ", image=" + image + ", name=" + name + ')';
	}
}
