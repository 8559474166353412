/*
 * Holds a ConstraintLayout root, an inner ConstraintLayout container and a WebView, all passed in
 * by the caller. getRoot hands back the outer root, not the container.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintWebBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout container;

  public final WebView webView;

  @Override
  public View getRoot() {
    return root;
  }

  public ConstraintWebBinding(ConstraintLayout root, ConstraintLayout container, WebView webView) {
    this.root = root;
    this.container = container;
    this.webView = webView;
  }
}
