/*
 * Models one item with an expiration date and a notify setting. It supplies list diffing rules,
 * works out when the expiry notice should fire, and builds a multi-line text summary. The diff
 * callback matches rows by id and compares content with equals. That comparison covers every
 * field, including the mutable image, expirationDate and notifyMode. The callback is typed on
 * Object, so it can run over a list that mixes Expiry with other objects; any pair that is not two
 * Expiry instances is never the same item.
 */
package app.model;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import app.util.DialogHelper;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.AndroidApp;

public final class Expiry {

	/**
	 * When two rows share an id but their contents differ, getChangePayload returns a fixed marker
	 * string instead of null.
	 */
	public final static DiffUtil.ItemCallback<Object> diffCallback = new DiffUtil.ItemCallback<Object>() {
		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			return oldItem instanceof Expiry && newItem instanceof Expiry && ((Expiry)oldItem).id == ((Expiry)newItem).id;
		}

		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			return oldItem instanceof Expiry && newItem instanceof Expiry && Objects.equals((Expiry)oldItem, (Expiry)newItem);
		}

		@Override
		public Object getChangePayload(Object oldItem, Object newItem) {
			return "payload_changed";
		}
	};

	public final long id;
	public final String name;
	public String image;
	public final String link;
	public final String description;
	public long expirationDate;
	public int notifyMode;

	/**
	 * Default instance with id 0, empty strings, date 0 and notifyMode 0.
	 */
	public Expiry() {
		this(0, "", "", "", "", 0, 0);
	}

	public Expiry(long id, String name, String image, String link, String description, long expirationDate, int notifyMode) {
		this.id = id;
		this.name = name;
		this.image = image;
		this.link = link;
		this.description = description;
		this.expirationDate = expirationDate;
		this.notifyMode = notifyMode;
	}

	/**
	 * @return timestamp v čase pred ktorým treba oznámiť blízkosť vypršania platnosti
	 */
	public final long remainingTime() {
		// notifyMode 1 gives one week in milliseconds (604,800,000), 2 gives two weeks, and any
		// other value, including 0, gives four weeks; the 7L keeps the product in long arithmetic.
		// Example: notifyMode 2 and expirationDate 1,300,000,000 give 1,300,000,000 −
		// 1,209,600,000 = 90,400,000.
		final long duration = 7L*24*60*60*1000*(notifyMode == 1 ? 1 : notifyMode == 2 ? 2 : 4);
		return expirationDate - duration;
	}

	/**
	 * Same value as remainingTime().
	 */
	public final long getNotifyTime() {
		return remainingTime();
	}

	public final String summary() {
		final ArrayList<String> parts = new ArrayList<>();
		parts.add(name);
		// Reads a string resource through AndroidApp.instance, so summary() needs that instance
		// set before it is called.
		final String expireS = AndroidApp.instance.getString(R.string.expire_s, DialogHelper.formatDate(expirationDate));
		parts.add(expireS);
		parts.add(description);
		parts.add(link);
		// Empty parts are dropped so the joined text has no blank lines. Example: name "Cream"
		// with empty description and link gives "Cream" and the expiry line joined by one newline,
		// then trimmed.
		final Collection<String> nonEmpty = new ArrayList<>();
		for (final String part : parts) {
			if (part.length() > 0) nonEmpty.add(part);
		}
		return StringsKt.trim(String.join("\n", nonEmpty)).toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Expiry)) return false;
		final Expiry other = (Expiry) o;
		if (id != other.id) return false;
		if (!Objects.equals(name, other.name)) return false;
		if (!Objects.equals(image, other.image)) return false;
		if (!Objects.equals(link, other.link)) return false;
		if (!Objects.equals(description, other.description)) return false;
		if (expirationDate != other.expirationDate) return false;
		return notifyMode == other.notifyMode;
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields that equals compares, folding each in with factor 31, so
		// equal objects get equal hashes.
		int result = Long.hashCode(id);
		result = result * 31 + name.hashCode();
		result = result * 31 + image.hashCode();
		result = result * 31 + link.hashCode();
		result = result * 31 + description.hashCode();
		result = result * 31 + Long.hashCode(expirationDate);
		return result * 31 + notifyMode;
	}

	@Override
	public String toString() {
		return "Expiry(id=" + id + ", name=" + name + ", image=" + image + ", link=" + link + ", description=" + description + ", expirationDate=" + expirationDate + ", notify=" + notifyMode + ')';
	}
}
