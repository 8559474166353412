package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a detail panel. Each stored field is final and non-null once it is built.
 */
public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Many arguments share a type (several LinearLayouts, AppCompatImageViews and TextViews), so the
   * argument order must follow the parameter list exactly. A swap compiles but binds the wrong
   * view.
   */
  public DetailInfoBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView shareIcon, @NonNull MaterialButton actionButton,
      @NonNull AppCompatImageView editIcon, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoTitle, @NonNull LinearLayout detailsLayout,
      @NonNull TextView detailsLabel, @NonNull TextView detailsText, @NonNull LinearLayout extraLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView closeIcon) {
    // detailsLabel is not stored, so the binding exposes no field for it.
    this.root = root;
    this.icon = icon;
    this.shareIcon = shareIcon;
    this.actionButton = actionButton;
    this.editIcon = editIcon;
    this.infoLayout = infoLayout;
    this.infoTitle = infoTitle;
    this.detailsLayout = detailsLayout;
    this.detailsText = detailsText;
    this.extraLayout = extraLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
