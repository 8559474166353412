/*
 * Inflates or binds the main screen layout and holds its root, a container, a floating action
 * button and a bottom navigation bar. inflate only inflates with no parent and hands the tree to
 * bind. bind passes each lookup result straight to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sk.talberel.makeup.R;

/**
 * Binds activity_main. container1 and navFragment are not kept as fields.
 */
public final class MainNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final BottomNavigationView bottomNav;

  public MainNavBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container,
      @NonNull ConstraintLayout container1, @NonNull FloatingActionButton fab,
      @NonNull FragmentContainerView navFragment, @NonNull BottomNavigationView bottomNav) {
    this.root = root;
    this.container = container;
    this.fab = fab;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and nothing is attached;
    // the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static MainNavBinding bind(@NonNull View rootView) {
    // Each lookup result is cast to its constructor parameter type, so a child of the wrong type
    // throws ClassCastException. Unlike ActivityWishBinding.inflate, no missing-view message is
    // produced: an absent view is passed on as null.
    return new MainNavBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.container), rootView.findViewById(R.id.container1),
        rootView.findViewById(R.id.fab), rootView.findViewById(R.id.nav_fragment),
        rootView.findViewById(R.id.bottom_nav));
  }
}
