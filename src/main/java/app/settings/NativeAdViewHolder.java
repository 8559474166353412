/*
 * Holds one RecyclerView row that shows a native ad. The constructor finds the row's headline,
 * body, icon, call-to-action and AdChoices views and registers each with the NativeAdView. bind()
 * then fills those views from an ad and attaches the ad last. Because rows are recycled, any view
 * that bind() does not overwrite keeps the previous ad's content.
 */
package app.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import sk.talberel.makeup.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final AdChoicesView adChoicesView;
    public final NativeAdView adView;
    public final TextView bodyView;
    public final TextView ctaView;
    public final TextView headlineView;
    public final ImageView iconView;

    /**
     * Accepts Object so that list items of any type can be passed. Anything that is not a NativeAd
     * returns at once and leaves the views untouched.
     */
    public final void bind(Object nativeAd) {
        Drawable drawable = null;
        if (!(nativeAd instanceof NativeAd)) {
            return;
        }
        this.headlineView.setText(((NativeAd) nativeAd).getHeadline());
        String body = ((NativeAd) nativeAd).getBody();
        // This starts true and becomes false only when the call-to-action text is null or empty.
        boolean hasCallToAction = true;
        // Use the fallback text when the body is empty
        if (body == null || body.length() == 0) {
            this.bodyView.setText(((NativeAd) nativeAd).getAdvertiser());
        } else {
            this.bodyView.setText(((NativeAd) nativeAd).getBody());
        }
        NativeAd.Image image = ((NativeAd) nativeAd).getIcon();
        // Prefers the icon; the main image of the media content is used only when no icon exists. If neither yields
        // a drawable, the previous row's image remains because views are recycled.
        if (image == null) {
            MediaContent fallbackImage = ((NativeAd) nativeAd).getMediaContent();
            if (fallbackImage != null) {
                drawable = fallbackImage.getMainImage();
            }
        } else {
            // The icon is fetched again, and its drawable may still be null, in which case the
            // image view is left as it was.
            NativeAd.Image image2 = ((NativeAd) nativeAd).getIcon();
            if (image2 != null) {
                drawable = image2.getDrawable();
            }
        }
        if (drawable != null) {
            this.iconView.setImageDrawable(drawable);
        }
        this.ctaView.setText(((NativeAd) nativeAd).getCallToAction());
        TextView textView = this.ctaView;
        String callToAction = ((NativeAd) nativeAd).getCallToAction();
        if (callToAction == null || callToAction.length() == 0) {
            hasCallToAction = false;
        }
        // 0 is View.VISIBLE and 8 is View.GONE. For example, a null call-to-action hides the
        // button and frees its space.
        textView.setVisibility(hasCallToAction ? 0 : 8);
        // This is called after the text and image are set, so the ad is attached to a fully
        // populated view, and the SDK uses the registered asset views for click and impression
        // handling.
        this.adView.setNativeAd((NativeAd) nativeAd);
    }

    /**
     * The layout must contain all six IDs with matching view types, or the casts below fail.
     */
    public NativeAdViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.native_ad_view);
        this.adView = (NativeAdView) findViewById;
        View findViewById2 = view.findViewById(R.id.image);
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.headline);
        this.headlineView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.body);
        this.bodyView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.call_to_action);
        this.ctaView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.ad_choices);
        this.adChoicesView = (AdChoicesView) findViewById6;
        // Registering each asset view lets the SDK treat taps on them as ad clicks.
        this.adView.setIconView(this.iconView);
        this.adView.setHeadlineView(this.headlineView);
        this.adView.setBodyView(this.bodyView);
        this.adView.setCallToActionView(this.ctaView);
        this.adView.setAdChoicesView(this.adChoicesView);
    }
}
