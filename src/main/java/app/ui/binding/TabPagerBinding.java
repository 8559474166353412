package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tabs and pager of a screen. Both are final and non-null.
 */
public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabs;

  /**
   * pager is a ViewPager2. Code that links it to tabs relies on that type.
   */
  @NonNull
  public final ViewPager2 pager;

  public TabPagerBinding(@NonNull LinearLayout root, @NonNull TabLayout tabs,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
