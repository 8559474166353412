/*
 * Inflates and binds a purchase screen with an image, a button, and title, description and
 * subtitle texts. inflate creates the tree with no parent and passes it to bind, which looks up
 * each child by ID and hands the results to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import sk.talberel.makeup.R;

public final class PriceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView subtitle;

  /**
   * Views are matched by position. title, description and subtitle are all TextView, so reordering
   * those arguments compiles but swaps which text each field shows.
   */
  public PriceDialogBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView image, @NonNull MaterialButton button,
      @NonNull Guideline guideline, @NonNull TextView title, @NonNull TextView description,
      @NonNull TextView subtitle) {
    this.root = root;
    this.image = image;
    this.button = button;
    this.title = title;
    this.description = description;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the tree stays
    // detached until the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_purchase, null, false));
  }

  @NonNull
  public static PriceDialogBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws ClassCastException. Each child result
    // is cast to its parameter type, including the Guideline, but not null-checked, so an absent
    // ID is not reported by name.
    return new PriceDialogBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.logo),
        rootView.findViewById(R.id.image), rootView.findViewById(R.id.button),
        rootView.findViewById(R.id.guideline), rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.description), rootView.findViewById(R.id.subtitle));
  }
}
