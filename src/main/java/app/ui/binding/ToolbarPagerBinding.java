/*
 * Inflates and binds a screen with a toolbar, a title text and a ViewPager2 under a
 * ConstraintLayout root. inflate uses no parent and leaves attaching getRoot() to the caller. bind
 * feeds the lookups straight to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import sk.talberel.makeup.R;

public final class ToolbarPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  public ToolbarPagerBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 pager) {
    this.root = root;
    this.title = title;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_image, null, false));
  }

  @NonNull
  public static ToolbarPagerBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException for any other root type. Child lookups are cast to
    // their parameter types but not null-checked, so an absent ID is not reported by name.
    return new ToolbarPagerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.pager));
  }
}
