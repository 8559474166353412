/*
 * Binds an existing empty-state view that shows an icon and a text, and exposes the root, a
 * container and the text. bind requires both children and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import sk.talberel.makeup.R;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  public EmptyListBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull AppCompatImageView icon, @NonNull TextView text) {
    this.root = root;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    // container is the bound view itself cast to LinearLayout, so root and container refer to the
    // same view. The cast throws ClassCastException before any lookup if the view has another
    // type.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      // icon is checked first, so when both children are missing the message names icon.
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      return new EmptyListBinding((LinearLayout) rootView, container, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
