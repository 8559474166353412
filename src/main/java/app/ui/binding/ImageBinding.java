/*
 * Pairs two image views with no separate root view. getRoot returns first, so first is the view a
 * caller attaches or shows.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
  public final AppCompatImageView first;

  public final AppCompatImageView second;

  @Override
  public View getRoot() {
    return first;
  }

  public ImageBinding(AppCompatImageView first, AppCompatImageView second) {
    this.first = first;
    this.second = second;
  }
}
