/*
 * View binding for the expiry detail layout. inflate builds the layout with no parent and passes
 * its root to bind, which wraps it in a new binding. The constructor looks up each child view by
 * id once and keeps it in a final field, so screens read the views without repeated searches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import sk.talberel.makeup.R;

/**
 * Binds the expiry detail screen, activity_expiry_detail.
 */
public final class ActivityExpiryDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final View linkLayout;

  @NonNull
  public final TextView link;

  @NonNull
  public final View descLayout;

  @NonNull
  public final TextView description;

  /** Hidden until the expiry is loaded. */
  @NonNull
  public final View buttonAdd;

  @NonNull
  public final View editButton;

  @NonNull
  public final View deleteButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final View openButton;

  public ActivityExpiryDetailBinding(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    this.root = (LinearLayout) rootView;
    // Each id must exist in the layout: findViewById gives null for a missing id, and these fields
    // are declared NonNull.
    this.image = rootView.findViewById(R.id.image);
    this.expirationDate = rootView.findViewById(R.id.expiration_date);
    this.remainingTime = rootView.findViewById(R.id.remaining_time);
    this.linkLayout = rootView.findViewById(R.id.link_layout);
    this.link = rootView.findViewById(R.id.link);
    this.descLayout = rootView.findViewById(R.id.desc_layout);
    this.description = rootView.findViewById(R.id.description);
    this.buttonAdd = rootView.findViewById(R.id.button_add);
    this.editButton = rootView.findViewById(R.id.button_edit);
    this.deleteButton = rootView.findViewById(R.id.button_delete);
    this.shareButton = rootView.findViewById(R.id.button_share);
    this.openButton = rootView.findViewById(R.id.button_open);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExpiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and attachToRoot false, so the caller must attach
    // the root itself, for example with setContentView(binding.getRoot()).
    return bind(inflater.inflate(R.layout.activity_expiry_detail, null, false));
  }

  @NonNull
  public static ActivityExpiryDetailBinding bind(@NonNull View rootView) {
    // Makes a new binding on each call, without checking that rootView was inflated from
    // activity_expiry_detail.
    return new ActivityExpiryDetailBinding(rootView);
  }
}
