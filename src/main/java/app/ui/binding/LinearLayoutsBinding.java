/*
 * Holds six LinearLayouts stored in the order they are passed. There is no separate root: getRoot
 * returns first, so first is the view callers attach, and the other five are reached only through
 * their own fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutsBinding implements ViewBinding {
  public final LinearLayout first;

  public final LinearLayout second;

  public final LinearLayout third;

  public final LinearLayout fourth;

  public final LinearLayout fifth;

  public final LinearLayout sixth;

  @Override
  public View getRoot() {
    return first;
  }

  public LinearLayoutsBinding(LinearLayout first, LinearLayout second, LinearLayout third, LinearLayout fourth, LinearLayout fifth, LinearLayout sixth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
  }
}
