package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a list screen. Its empty state is a nested binding.
 */
public final class MyRecipesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * header is an EmptyListBinding, so its text is reached as header.text.
   */
  @NonNull
  public final EmptyListBinding header;

  @NonNull
  public final RecyclerView list;

  public MyRecipesBinding(@NonNull ConstraintLayout root, @NonNull EmptyListBinding header,
      @NonNull RecyclerView list) {
    this.root = root;
    this.header = header;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
