/*
 * Holds views under a ConstraintLayout root, all given as constructor arguments. The title,
 * button, subtitle, image and rating bar are stored as fields, and this class performs no view
 * lookup of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRatingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView title;

  public final AppCompatButton button;

  public final TextView subtitle;

  public final AppCompatImageView image;

  /**
   * Any rating reads or change listeners go through this field; the binding itself attaches none.
   */
  public final RatingBar ratingBar;

  @Override
  public View getRoot() {
    return root;
  }

  public ConstraintRatingBinding(ConstraintLayout root, TextView title, AppCompatButton button,
      TextView subtitle, AppCompatImageView image, RatingBar ratingBar, LinearLayout statusContainer) {
    this.root = root;
    this.title = title;
    this.button = button;
    this.subtitle = subtitle;
    this.image = image;
    this.ratingBar = ratingBar;
  }
}
