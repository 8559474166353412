/*
 * Holds references to the views of a native ad row: an ad-choices view, a media view, two buttons,
 * a nested ConstraintRatingBinding and a NativeAdView. It has no inflate or bind, so whoever
 * constructs it supplies every view, and nothing here checks that they belong to one tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AdChoicesView adChoices;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MediaView media;

  @NonNull
  public final ConstraintRatingBinding wrapper;

  @NonNull
  public final NativeAdView adView;

  public NativeAdBinding(@NonNull LinearLayout root, @NonNull AdChoicesView adChoices,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MediaView media, @NonNull ConstraintRatingBinding wrapper,
      @NonNull NativeAdView adView) {
    this.root = root;
    this.adChoices = adChoices;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.media = media;
    this.wrapper = wrapper;
    this.adView = adView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot returns the LinearLayout passed as root, which is a separate field from adView.
    return root;
  }
}
