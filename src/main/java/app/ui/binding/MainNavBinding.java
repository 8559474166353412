package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Exposes only root, container and bottomNav as fields. The other constructor arguments are not
 * kept in this binding.
 */
public final class MainNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * root and container1 have the same type, so passing them in swapped order compiles without
   * error.
   */
  public MainNavBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container,
      @NonNull ConstraintLayout container1, @NonNull FloatingActionButton fab,
      @NonNull FragmentContainerView navFragment, @NonNull BottomNavigationView bottomNav) {
    this.root = root;
    this.container = container;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
