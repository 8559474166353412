/*
 * Groups a ConstraintLayout root with a nested EmptyListBinding, a RecyclerView, a title TextView
 * and a LinearLayout footer, all supplied by the caller. getRoot returns the outer layout, so the
 * footer and title are reached only through their fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final EmptyListBinding header;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final LinearLayout footer;

  @Override
  public View getRoot() {
    return root;
  }

  public ConstraintRecyclerBinding(ConstraintLayout root, EmptyListBinding header,
      RecyclerView recyclerView, TextView title, LinearLayout footer) {
    this.root = root;
    this.header = header;
    this.recyclerView = recyclerView;
    this.title = title;
    this.footer = footer;
  }
}
