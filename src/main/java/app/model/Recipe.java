/*
 * Immutable recipe record, except for a mutable videoId that links it to a MediaStore video. It
 * builds a short text summary and a content URI for that video. equals and hashCode cover all five
 * fields.
 */
package app.model;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Objects;

public final class Recipe {

	public final long id;
	public final String name;
	public final String description;
	public final String link;
	public long videoId;

	public Recipe() {
		this(0, "", "", "", 0);
	}

	public Recipe(long id, String name, String description, String link, long videoId) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.link = link;
		this.videoId = videoId;
	}

	public final String summary() {
		final ArrayList<String> parts = new ArrayList<>();
		parts.add(name);
		// Only the description is checked for emptiness; name is always added, and an empty name's
		// leading newline is removed by trim. Example: name "" and description "Mix" give "\nMix",
		// then "Mix".
		if (description.length() > 0) parts.add(description);

		return StringsKt.trim(String.join("\n", parts)).toString();
	}


	public final android.net.Uri videoUri() {
		// Appends videoId to the external video collection URI; a videoId of 0 still yields a URI,
		// ending in /0.
		final android.net.Uri withAppendedId = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
		return withAppendedId;
	}

	/**
	 * Returns the same video URI as videoUri().
	 */
	public final android.net.Uri getImageUri() {
		return videoUri();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Recipe)) return false;
		final Recipe other = (Recipe) o;
		if (id != other.id) return false;
		if (!Objects.equals(name, other.name)) return false;
		if (!Objects.equals(description, other.description)) return false;
		if (!Objects.equals(link, other.link)) return false;
		return videoId == other.videoId;
	}

	@Override
	public int hashCode() {
		int result = Long.hashCode(id);
		result = result * 31 + name.hashCode();
		result = result * 31 + description.hashCode();
		result = result * 31 + link.hashCode();
		return result * 31 + Long.hashCode(videoId);
	}

	@Override
	public String toString() {
		return "Recipe(id=" + id + ", name=" + name + ", description=" + description + ", link=" + link + ", videoId=" + videoId + ')';
	}
}
