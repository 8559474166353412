/*
 * Builds a binding for a screen with a list and an included empty-state layout, and hands the
 * included part to EmptyListBinding. inflate inflates against a parent, optionally attaches the
 * result, then calls bind for the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sk.talberel.makeup.R;

public final class MyRecipesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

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

  @NonNull
  public static MyRecipesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply to the root without adding the
    // view. The view is added below only on request, and a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRecipesBinding bind(@NonNull View rootView) {
    // EmptyListBinding.bind checks the included layout and throws if icon or text is missing.
    // recycler_view is passed on without a null check.
    return new MyRecipesBinding((ConstraintLayout) rootView,
        EmptyListBinding.bind(rootView.findViewById(R.id.empty_list_layout)),
        rootView.findViewById(R.id.recycler_view));
  }
}
