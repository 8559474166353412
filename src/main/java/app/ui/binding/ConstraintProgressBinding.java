/*
 * Bundles a ConstraintLayout root with a button, a nested EmptyListBinding, a progress bar and a
 * RecyclerView. The caller must pass them in constructor order, because this class looks up no
 * views and stores exactly what it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintProgressBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Button button;

  public final EmptyListBinding header;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  @Override
  public View getRoot() {
    return root;
  }

  public ConstraintProgressBinding(ConstraintLayout root, Button button, EmptyListBinding header,
      ProgressBar progressBar, RecyclerView recyclerView) {
    this.root = root;
    this.button = button;
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
