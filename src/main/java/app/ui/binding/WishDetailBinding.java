/*
 * Inflates a detail screen for one item and holds its views: add, open, edit, delete and share
 * buttons, an image, and description, link, notify and price texts, each with its own row layout.
 * inflate checks that every listed child exists before building the binding. The first absent ID
 * stops the search and is thrown as a NullPointerException carrying its resource name. The root
 * must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import sk.talberel.makeup.R;

public final class WishDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final TextView notify;

  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Arguments are stored by position, and many share a type: six TextView, four AppCompatImageView
   * and four row LinearLayout besides the root. Swapping two of the same type, such as link and
   * notify, compiles but binds the wrong views.
   */
  public WishDetailBinding(@NonNull LinearLayout root, @NonNull MaterialButton addButton,
      @NonNull AppCompatImageView deleteButton, @NonNull AppCompatImageView editButton,
      @NonNull MaterialButton openButton, @NonNull AppCompatImageView shareButton,
      @NonNull LinearLayout descLayout, @NonNull TextView description,
      @NonNull AppCompatImageView image, @NonNull TextView labelDescription,
      @NonNull TextView link, @NonNull LinearLayout linkLayout, @NonNull TextView notify,
      @NonNull LinearLayout notifyLayout, @NonNull TextView price, @NonNull TextView priceLabel,
      @NonNull LinearLayout priceLayout) {
    this.root = root;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.openButton = openButton;
    this.shareButton = shareButton;
    this.descLayout = descLayout;
    this.description = description;
    this.image = image;
    this.link = link;
    this.linkLayout = linkLayout;
    this.notify = notify;
    this.notifyLayout = notifyLayout;
    this.price = price;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root's layout_ attributes are not applied and the
    // tree stays detached; the caller attaches getRoot().
    View rootView = inflater.inflate(R.layout.activity_wish_detail, null, false);
    int id;
    // id is set before each lookup, and a null result jumps past the return to the throw. If
    // button_edit and price are both missing, the block leaves at button_edit, the third lookup.
    // price is never checked, and the message names button_edit.
    missingId: {
      id = R.id.button_add;
      MaterialButton addButton = rootView.findViewById(R.id.button_add);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.button_delete;
      AppCompatImageView deleteButton = rootView.findViewById(R.id.button_delete);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.button_edit;
      AppCompatImageView editButton = rootView.findViewById(R.id.button_edit);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.button_open;
      MaterialButton openButton = rootView.findViewById(R.id.button_open);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.button_share;
      AppCompatImageView shareButton = rootView.findViewById(R.id.button_share);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayout descLayout = rootView.findViewById(R.id.desc_layout);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      // label_description is required like the other children; a layout without it makes inflate
      // throw.
      id = R.id.label_description;
      TextView labelDescription = rootView.findViewById(R.id.label_description);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = rootView.findViewById(R.id.link);
      if (link == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = rootView.findViewById(R.id.link_layout);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.notify;
      TextView notify = rootView.findViewById(R.id.notify);
      if (notify == null) {
        break missingId;
      }

      id = R.id.notify_layout;
      LinearLayout notifyLayout = rootView.findViewById(R.id.notify_layout);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = rootView.findViewById(R.id.price_label);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups succeeded and throws
      // ClassCastException if the top element is not a LinearLayout.
      return new WishDetailBinding((LinearLayout) rootView, addButton, deleteButton, editButton,
          openButton, shareButton, descLayout, description, image, labelDescription, link,
          linkLayout, notify, notifyLayout, price, priceLabel, priceLayout);
    }
    // id still holds the ID whose lookup returned null, so the message carries its full resource
    // name, ending for example in id/price_label. An ID unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
