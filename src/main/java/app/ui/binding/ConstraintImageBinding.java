/*
 * Inflates the item_image layout, whose root must be a ConstraintLayout, and keeps its two image
 * views. inflate is the only place these views are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.talberel.makeup.R;

public final class ConstraintImageBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  @Override
  public View getRoot() {
    return root;
  }

  public ConstraintImageBinding(ConstraintLayout root, AppCompatImageView firstImage,
      AppCompatImageView secondImage) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  /**
   * firstImage is the delete mark (hidden until shown), secondImage the image.
   */
  public static ConstraintImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params, and addView attaches the
    // view when asked. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Neither lookup is checked, so a missing id leaves that field null.
    return new ConstraintImageBinding((ConstraintLayout) root,
        root.findViewById(R.id.button_delete), root.findViewById(R.id.image));
  }
}
