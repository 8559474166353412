/*
 * Wish-list entry with a name, mutable image, link, price and description. It can be built from an
 * Expiry, gives a multi-line summary, and has Object-typed diff rules: match by id, compare with
 * equals, and return a marker payload on change. A pair that is not two Wish instances is never
 * the same item.
 */
package app.model;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class Wish {

	public static final DiffUtil.ItemCallback<Object> diffCallback = new DiffUtil.ItemCallback<Object>() {
		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			return oldItem instanceof Wish && newItem instanceof Wish && ((Wish)oldItem).id == ((Wish)newItem).id;
		}

		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			return oldItem instanceof Wish && newItem instanceof Wish && Objects.equals((Wish)oldItem, (Wish)newItem);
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
	public final float price;
	public final String description;

	public Wish() {
		this(0, "", "", "", 0, "");
	}

	public Wish(long id, String name, String image, String link, float price, String description) {
		this.id = id;
		this.name = name;
		this.image = image;
		this.link = link;
		this.price = price;
		this.description = description;
	}

	/**
	 * Copies name, image, link and description from the Expiry. id and price are set to 0, and the
	 * expiration date and notify mode are not carried over.
	 */
	public Wish(Expiry expiry) {
		this(0, expiry.name, expiry.image, expiry.link, 0f, expiry.description);
	}

	public final long getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getImage() {
		return image;
	}

	public final String getLink() {
		return link;
	}

	public final float getPrice() {
		return price;
	}

	public final String getDescription() {
		return description;
	}

	public final String summary() {
		final ArrayList<String> parts = new ArrayList<>();
		parts.add(name);
		parts.add(description);

		// Only a positive price is listed. String.valueOf prints 12.5f as "12.5" and 10f as
		// "10.0"; 0 or a negative price is left out.
		if (price > 0f) parts.add(String.valueOf(price));
		parts.add(link);

		// Empty parts are skipped before joining. Example: name "Lipstick", description "", price
		// 0 and link "" give just "Lipstick".
		final Collection<String> nonEmpty = new ArrayList<>();
		for (final String part : parts) {
			if (part.length() > 0) nonEmpty.add(part);
		}
		return StringsKt.trim(String.join("\n", nonEmpty)).toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Wish)) return false;
		final Wish other = (Wish) o;
		if (id != other.id) return false;
		if (!Objects.equals(name, other.name)) return false;
		if (!Objects.equals(image, other.image)) return false;
		if (!Objects.equals(link, other.link)) return false;
		// Float.compare counts NaN as equal to NaN and 0.0 as different from −0.0, which matches
		// the floatToIntBits value used in hashCode.
		if (Float.compare(price, other.price) != 0) return false;
		return Objects.equals(description, other.description);
	}

	@Override
	public int hashCode() {
		int result = Long.hashCode(id);
		result = result * 31 + name.hashCode();
		result = result * 31 + image.hashCode();
		result = result * 31 + link.hashCode();
		result = result * 31 + Float.floatToIntBits(price);
		return result * 31 + description.hashCode();
	}

	@Override
	public String toString() {
		return "Wish(id=" + id + ", name=" + name + ", image=" + image + ", link=" + link + ", price=" + price + ", description=" + description + ')';
	}
}
