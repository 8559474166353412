/*
 * Holds a ConstraintLayout root, a nested EmptyListBinding and a RecyclerView, all supplied by the
 * caller; no view lookup happens here.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintListBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final EmptyListBinding header;

  public final RecyclerView recyclerView;

  @Override
  public View getRoot() {
    return root;
  }

  public ConstraintListBinding(ConstraintLayout root, EmptyListBinding header,
      RecyclerView recyclerView) {
    this.root = root;
    this.header = header;
    this.recyclerView = recyclerView;
  }
}
