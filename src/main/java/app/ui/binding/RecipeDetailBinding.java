/*
 * Gives the recipe detail screen typed handles to its views. bind looks up each id under the root
 * and passes the results by position to the constructor, which stores them under field names of
 * its own. The argument order in bind must therefore match the constructor's parameter order
 * exactly. inflate creates the layout without a parent and goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import sk.talberel.makeup.R;

public final class RecipeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final MaterialButton open;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final AppCompatImageView delete;

  /**
   * Parameter names do not match the fields. For example, the view from button_share arrives as
   * shareIcon and is stored in share, button_delete arrives as closeIcon and goes to delete, and
   * image_layout arrives as contentLayout and goes to imageLayout.
   */
  public RecipeDetailBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView shareIcon, @NonNull MaterialButton actionButton,
      @NonNull AppCompatImageView editIcon, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoTitle, @NonNull LinearLayout detailsLayout,
      @NonNull TextView detailsLabel, @NonNull TextView detailsText, @NonNull LinearLayout extraLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView closeIcon) {
    this.root = root;
    this.image = icon;
    this.share = shareIcon;
    this.open = actionButton;
    this.edit = editIcon;
    this.linkLayout = infoLayout;
    this.link = infoTitle;
    this.descLayout = detailsLayout;
    this.description = detailsText;
    this.videoLayout = extraLayout;
    this.recyclerView = recyclerView;
    this.imageLayout = contentLayout;
    this.delete = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root is returned unattached and the caller must add it to
    // a window or container.
    return bind(inflater.inflate(R.layout.activity_recipe_detail, null, false));
  }

  @NonNull
  public static RecipeDetailBinding bind(@NonNull View rootView) {
    // The root cast fails with ClassCastException unless the layout root is a LinearLayout. Each
    // findViewById result is cast to the type of its matching parameter, so a view of another
    // class under that id fails at this call.
    return new RecipeDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.button_share), rootView.findViewById(R.id.button_open),
        rootView.findViewById(R.id.button_edit), rootView.findViewById(R.id.link_layout),
        rootView.findViewById(R.id.link), rootView.findViewById(R.id.desc_layout),
        rootView.findViewById(R.id.label_description), rootView.findViewById(R.id.description),
        rootView.findViewById(R.id.video_layout), rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.image_layout), rootView.findViewById(R.id.button_delete));
  }
}
