/*
 * Immutable record of one video: a row id, a separate videoId, a uri, name, size, date and
 * duration, with plain getters for each. Its diff callback matches rows by id and compares all
 * seven fields through equals. For a changed row with the same id, it returns a fixed marker
 * payload.
 */
package app.model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class Video {

	/**
	 * Typed on Video rather than Object, so unlike the Expiry and Wish callbacks it does no
	 * instanceof checks.
	 */
	public static final DiffUtil.ItemCallback<Video> diffCallback = new DiffUtil.ItemCallback<Video>() {

		@Override
		public boolean areItemsTheSame(Video oldItem, Video newItem) {
			return oldItem.id == newItem.id;
		}

		@Override
		public boolean areContentsTheSame(Video oldItem, Video newItem) {
			return Objects.equals(oldItem, newItem);
		}

		@Override
		public Object getChangePayload(Video oldItem, Video newItem) {
			return "payload_changed";
		}
	};

	public final long id;
	public final long videoId;
	public final String uri;
	public final String name;
	public final long size;
	public final long date;
	public final long duration;

	/**
	 * Default instance with zero numbers and empty strings.
	 */
	public Video() {
		this(0, 0, "", "", 0, 0, 0);
	}

	public Video(long id, long videoId, String uri, String name, long size, long date, long duration) {
		this.id = id;
		this.videoId = videoId;
		this.uri = uri;
		this.name = name;
		this.size = size;
		this.date = date;
		this.duration = duration;
	}

	public final long getId() {
		return id;
	}

	/**
	 * Returns videoId, which is separate from the row id returned by getId().
	 */
	public final long getVideo_id() {
		return videoId;
	}

	public final String getUri() {
		return uri;
	}

	public final String getName() {
		return name;
	}

	public final long getSize() {
		return size;
	}

	public final long getDate() {
		return date;
	}

	public final long getDuration() {
		return duration;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Video)) return false;
		final Video other = (Video) o;
		if (id != other.id) return false;
		if (videoId != other.videoId) return false;
		if (!Objects.equals(uri, other.uri)) return false;
		if (!Objects.equals(name, other.name)) return false;
		if (size != other.size) return false;
		if (date != other.date) return false;
		return duration == other.duration;
	}

	@Override
	public int hashCode() {
		// Combines the same seven fields that equals compares, each multiplied in with 31, so
		// equal videos hash equally.
		int result = Long.hashCode(id);
		result = result * 31 + Long.hashCode(videoId);
		result = result * 31 + uri.hashCode();
		result = result * 31 + name.hashCode();
		result = result * 31 + Long.hashCode(size);
		result = result * 31 + Long.hashCode(date);
		return result * 31 + Long.hashCode(duration);
	}

	@Override
	public String toString() {
		return "Video(id=" + id + ", videoId=" + videoId + ", uri=" + uri + ", name=" + name + ", size=" + size + ", date=" + date + ", duration=" + duration + ')';
	}
}
