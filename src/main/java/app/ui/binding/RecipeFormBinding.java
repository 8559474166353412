/*
 * Holds typed references to a recipe form: name, price, link and description inputs, a card with a
 * photo, an image layout with thumbnail and progress bar, a label, a category spinner, and a
 * nested save/delete row. It provides only a constructor, so the caller must find every view
 * itself and pass it in. No lookup or missing-view check happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class RecipeFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView photo;

  /**
   * Nested ActionButtonsBinding for the form's action row; its save button is reached through
   * buttons.saveButton.
   */
  @NonNull
  public final ActionButtonsBinding buttons;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView thumb;

  @NonNull
  public final TextInputEditText linkInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  /**
   * Each argument is stored unchanged in the field of the same name, so argument order must match
   * the parameter list. Swapping two TextInputEditText arguments, such as nameInput and
   * priceInput, compiles but binds the wrong views. Swapping photo and thumb does the same.
   */
  public RecipeFormBinding(@NonNull LinearLayout root, @NonNull CardView card,
      @NonNull AppCompatImageView photo, @NonNull ActionButtonsBinding buttons,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText priceInput,
      @NonNull ConstraintLayout imageLayout, @NonNull ProgressBar progress,
      @NonNull AppCompatImageView thumb, @NonNull TextInputEditText linkInput,
      @NonNull TextInputEditText descriptionInput, @NonNull TextView label,
      @NonNull AppCompatSpinner categorySpinner) {
    this.root = root;
    this.card = card;
    this.photo = photo;
    this.buttons = buttons;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.imageLayout = imageLayout;
    this.progress = progress;
    this.thumb = thumb;
    this.linkInput = linkInput;
    this.descriptionInput = descriptionInput;
    this.label = label;
    this.categorySpinner = categorySpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
