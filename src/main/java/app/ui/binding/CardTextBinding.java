/*
 * Inflates the item_video card and exposes its child views as fields. inflate finds each one by id
 * and passes it to the constructor by position, and the inflated root must be a CardView or the
 * cast throws.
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

public final class CardTextBinding implements ViewBinding {
  public final CardView root;

  public final TextView title;

  public final AppCompatImageView image;

  public final TextView subtitle;

  public final TextView price;

  @Override
  public View getRoot() {
    return root;
  }

  public CardTextBinding(CardView root, AppCompatImageView view, TextView title,
      AppCompatImageView image, TextView subtitle, TextView price) {
    this.root = root;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
    this.price = price;
  }

  public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView, so the view is added
    // at most once. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // title shows the duration, subtitle the name and price the file size
    return new CardTextBinding((CardView) root, root.findViewById(R.id.play),
        root.findViewById(R.id.duration), root.findViewById(R.id.image),
        root.findViewById(R.id.name), root.findViewById(R.id.size));
  }
}
