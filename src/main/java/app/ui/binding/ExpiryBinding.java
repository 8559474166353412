/*
 * Holds direct references to the views of the expiry form, so callers skip repeated lookups.
 * inflate builds the layout without a parent and hands its root to bind, which calls the
 * constructor. The constructor does each findViewById once and casts the root to LinearLayout. The
 * nested button row is bound through ActionButtonsBinding, so its save button is reached as
 * buttonLayout.saveButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.talberel.makeup.R;

/**
 * Binds the expiry form, activity_expiry. notifyGroup holds the radio buttons R.id.one_week,
 * R.id.two_weeks and R.id.one_month.
 */
public final class ExpiryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputEditText name;

  /** The layout around expirationDate; shows the date error. */
  @NonNull
  public final TextInputLayout expiryDate;

  /** Not focusable: a click opens the date picker. */
  @NonNull
  public final TextInputEditText expirationDate;

  @NonNull
  public final RadioGroup notifyGroup;

  @NonNull
  public final TextView notifyError;

  @NonNull
  public final TextInputEditText link;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final View addImage;

  @NonNull
  public final View imageLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final View buttonImageDelete;

  @NonNull
  public final ActionButtonsBinding buttonLayout;

  public ExpiryBinding(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    this.root = (LinearLayout) rootView;
    // Each lookup searches the whole tree under rootView. A missing id yields null despite the
    // NonNull mark, so the layout has to keep every id used here.
    this.name = rootView.findViewById(R.id.name);
    this.expiryDate = rootView.findViewById(R.id.expiry_date);
    this.expirationDate = rootView.findViewById(R.id.expiration_date);
    this.notifyGroup = rootView.findViewById(R.id.notify_group);
    this.notifyError = rootView.findViewById(R.id.notify_error);
    this.link = rootView.findViewById(R.id.link);
    this.description = rootView.findViewById(R.id.description);
    this.addImage = rootView.findViewById(R.id.add_image);
    this.imageLayout = rootView.findViewById(R.id.image_layout);
    this.image = rootView.findViewById(R.id.image);
    this.imageProgress = rootView.findViewById(R.id.image_progress);
    this.buttonImageDelete = rootView.findViewById(R.id.button_image_delete);
    // The included row is bound from its own root, buttons_layout, so the ids inside it are
    // resolved only within that subtree.
    this.buttonLayout = ActionButtonsBinding.bind(rootView.findViewById(R.id.buttons_layout));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated root comes back unattached. The caller
    // adds it, as ExpiryActivity does with setContentView.
    return bind(inflater.inflate(R.layout.activity_expiry, null, false));
  }

  @NonNull
  public static ExpiryBinding bind(@NonNull View rootView) {
    return new ExpiryBinding(rootView);
  }
}
