/*
 * Binds an already inflated row holding a delete image and a save button, and exposes the row and
 * its save button. bind looks up each required child and throws as soon as one is missing.
 * ActivityWishBinding calls it on its nested buttons_layout view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import sk.talberel.makeup.R;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton saveButton;

  public ActionButtonsBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView deleteButton,
      @NonNull MaterialButton saveButton) {
    this.root = root;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight past the return to the throw below. id is set before each
    // lookup, so it names whichever lookup failed: if button_save is absent, the message names
    // button_save.
    missingId: {
      id = R.id.button_delete;
      AppCompatImageView deleteButton = rootView.findViewById(R.id.button_delete);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton saveButton = rootView.findViewById(R.id.button_save);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActionButtonsBinding((LinearLayout) rootView, deleteButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
