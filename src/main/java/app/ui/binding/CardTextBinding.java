package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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

  /**
   * view is taken but never stored; only title, image, subtitle and price are kept.
   */
  public CardTextBinding(CardView root, AppCompatImageView view, TextView title,
      AppCompatImageView image, TextView subtitle, TextView price) {
    this.root = root;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
    this.price = price;
  }
}
