/*
 * Inflates a form layout and holds typed references to its views: name, price, link and
 * description inputs, image and video pickers with thumbnails and delete buttons, a progress bar,
 * a list, and a nested save/delete row. inflate finds each required child in a fixed order and
 * builds the binding only when all of them are present. The first missing child ends the search
 * and becomes a NullPointerException naming that resource. The nested row is checked by
 * ActionButtonsBinding.bind partway through the sequence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.talberel.makeup.R;

public final class ActivityWishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView addImage;

  @NonNull
  public final CardView addVideo;

  @NonNull
  public final AppCompatImageView buttonImageDelete;

  @NonNull
  public final AppCompatImageView buttonVideoDelete;

  /**
   * Nested binding for the buttons_layout child; its save button is reached as
   * buttonLayout.saveButton.
   */
  @NonNull
  public final ActionButtonsBinding buttonLayout;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextInputEditText link;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final AppCompatImageView videoThumb;

  /**
   * Each argument is stored unchanged by position, with no lookups or checks. Several arguments
   * share a type, such as the four TextInputEditText inputs. Swapping two of them, for example
   * nameInput and priceInput, compiles but binds the wrong views.
   */
  public ActivityWishBinding(@NonNull LinearLayout root, @NonNull CardView addImageCard,
      @NonNull CardView addVideoCard, @NonNull AppCompatImageView deleteImageButton,
      @NonNull AppCompatImageView deleteVideoButton, @NonNull ActionButtonsBinding buttonsLayout,
      @NonNull TextInputEditText descriptionInput, @NonNull ConstraintLayout imageLayout,
      @NonNull ProgressBar imageProgress, @NonNull AppCompatImageView imageThumb,
      @NonNull TextInputEditText linkInput, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText priceInput, @NonNull TextInputLayout priceLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout videoLayout,
      @NonNull AppCompatImageView videoThumb) {
    this.root = root;
    this.addImage = addImageCard;
    this.addVideo = addVideoCard;
    this.buttonImageDelete = deleteImageButton;
    this.buttonVideoDelete = deleteVideoButton;
    this.buttonLayout = buttonsLayout;
    this.description = descriptionInput;
    this.imageLayout = imageLayout;
    this.imageProgress = imageProgress;
    this.image = imageThumb;
    this.link = linkInput;
    this.name = nameInput;
    this.price = priceInput;
    this.priceLayout = priceLayout;
    this.recyclerView = recyclerView;
    this.videoLayout = videoLayout;
    this.videoThumb = videoThumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the tree comes back detached, and layout_ attributes on
    // the layout's root element are not applied. The caller attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_my_recipe, null, false);
    // id records the ID about to be looked up, so the error path after the block can name the
    // lookup that failed.
    int id;
    // Each null result breaks out of this block to the throw below, so reaching the return means
    // all sixteen lookups succeeded. If both link and price are missing, the block stops at link,
    // price is never checked, and the message names link.
    missingId: {
      id = R.id.add_image;
      CardView addImageCard = rootView.findViewById(R.id.add_image);
      if (addImageCard == null) {
        break missingId;
      }

      id = R.id.add_video;
      CardView addVideoCard = rootView.findViewById(R.id.add_video);
      if (addVideoCard == null) {
        break missingId;
      }

      id = R.id.button_image_delete;
      AppCompatImageView deleteImageButton = rootView.findViewById(R.id.button_image_delete);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.button_video_delete;
      AppCompatImageView deleteVideoButton = rootView.findViewById(R.id.button_video_delete);
      if (deleteVideoButton == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      View buttonsLayout = rootView.findViewById(R.id.buttons_layout);
      if (buttonsLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If the row lacks button_delete or button_save,
      // ActionButtonsBinding.bind throws its own NullPointerException naming that child, and
      // description through video_thumb are never checked.
      ActionButtonsBinding buttonsLayoutBinding = ActionButtonsBinding.bind(buttonsLayout);

      id = R.id.description;
      TextInputEditText descriptionInput = rootView.findViewById(R.id.description);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = rootView.findViewById(R.id.image_layout);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_progress;
      ProgressBar imageProgress = rootView.findViewById(R.id.image_progress);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      AppCompatImageView imageThumb = rootView.findViewById(R.id.image_thumb);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.link;
      TextInputEditText linkInput = rootView.findViewById(R.id.link);
      if (linkInput == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText nameInput = rootView.findViewById(R.id.name);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputEditText priceInput = rootView.findViewById(R.id.price);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.price_layout;
      TextInputLayout priceLayout = rootView.findViewById(R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = rootView.findViewById(R.id.video_layout);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_thumb;
      AppCompatImageView videoThumb = rootView.findViewById(R.id.video_thumb);
      if (videoThumb == null) {
        break missingId;
      }

      // The root cast runs only after every child was found and requires the layout's top element
      // to be a LinearLayout, otherwise ClassCastException.
      return new ActivityWishBinding((LinearLayout) rootView, addImageCard, addVideoCard,
          deleteImageButton, deleteVideoButton, buttonsLayoutBinding, descriptionInput, imageLayout,
          imageProgress, imageThumb, linkInput, nameInput, priceInput, priceLayout, recyclerView,
          videoLayout, videoThumb);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // An ID unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
