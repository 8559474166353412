/*
 * Inflates the item_wish card and checks that each of its five child views exists before building
 * the binding; the root must be a CardView. Lookups run in a fixed order and stop at the first
 * missing view. That view is reported by resource name in a NullPointerException instead of being
 * left as a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.talberel.makeup.R;

public final class WishItemBinding implements ViewBinding {
  public final CardView root;

  public final AppCompatImageView googleButton;

  public final AppCompatImageView moreButton;

  public final AppCompatImageView image;

  public final TextView name;

  public final TextView price;

  public WishItemBinding(CardView root, AppCompatImageView googleButton,
      AppCompatImageView moreButton, AppCompatImageView image, TextView name, TextView price) {
    this.root = root;
    this.googleButton = googleButton;
    this.moreButton = moreButton;
    this.image = image;
    this.name = name;
    this.price = price;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static WishItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params, and addView attaches the
    // view when asked. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view that was looked up last, for the error message
    int id = R.id.button_google;
    AppCompatImageView googleButton = (AppCompatImageView) root.findViewById(R.id.button_google);
    if (googleButton != null) {
      id = R.id.button_more;
      AppCompatImageView moreButton = (AppCompatImageView) root.findViewById(R.id.button_more);
      if (moreButton != null) {
        id = R.id.image;
        AppCompatImageView image = (AppCompatImageView) root.findViewById(R.id.image);
        if (image != null) {
          id = R.id.name;
          TextView name = (TextView) root.findViewById(R.id.name);
          if (name != null) {
            id = R.id.price;
            TextView price = (TextView) root.findViewById(R.id.price);
            if (price != null) {
              // Reached only when all five lookups return non-null views.
              return new WishItemBinding((CardView) root, googleButton, moreButton, image, name, price);
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name. For example, if button_google,
    // button_more and image are all found but name is not, id is still R.id.name here, so the
    // message ends with that entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
