/*
 * Holds the views of a card whose root is a CardView. bind looks each child up by id and passes
 * them to the constructor by position, so firstImage is the view with id button_more, secondImage
 * is the one with id image, and text is the one with id name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.talberel.makeup.R;

public final class CardImageBinding implements ViewBinding {
  public final CardView root;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final TextView text;

  @Override
  public View getRoot() {
    return root;
  }

  public CardImageBinding(CardView root, AppCompatImageView firstImage,
      ConstraintLayout itemLayout, AppCompatImageView secondImage, TextView text) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.text = text;
  }

  public static CardImageBinding bind(View rootView) {
    // rootView must be a CardView or the cast throws. No lookup is checked, so a child id missing
    // from the layout is stored as a null field.
    return new CardImageBinding((CardView) rootView, rootView.findViewById(R.id.button_more),
        rootView.findViewById(R.id.item_layout), rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.name));
  }
}
