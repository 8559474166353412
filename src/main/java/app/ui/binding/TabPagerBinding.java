/*
 * Binds a tabbed screen made of a TabLayout and a ViewPager2 under a LinearLayout root. inflate
 * uses the parent's layout params, attaches only on request, and leaves the lookups to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sk.talberel.makeup.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabs;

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

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_explore_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Lookups get type casts but no null check; a missing tabs or pager ID is not reported by name
    // here.
    return new TabPagerBinding((LinearLayout) rootView, rootView.findViewById(R.id.tabs),
        rootView.findViewById(R.id.pager));
  }
}
