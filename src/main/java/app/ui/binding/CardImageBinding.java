package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
  public final CardView root;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final TextView text;

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * itemLayout is accepted for signature shape but never stored, so callers cannot reach it
   * through this binding.
   */
  public CardImageBinding(CardView root, AppCompatImageView firstImage,
      ConstraintLayout itemLayout, AppCompatImageView secondImage, TextView text) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.text = text;
  }
}
