/*
 * The WebView calls onShowCustomView when a page's video enters full screen and onHideCustomView
 * when it leaves. Between the two calls the client keeps the custom view and its callback, so it
 * can undo the view swap and tell the WebView it is done.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets HTML5 video in the web view go full screen: the video view is shown in the container
 * instead of the web view, and the listener hears each change.
 */
public final class VideoWebChromeClient extends WebChromeClient {
	public interface FullscreenListener {
		void toggledFullscreen(boolean fullscreen);
	}

	public final WebView nonVideoView;
	public final ViewGroup videoContainer;
	/**
	 * Optional and set after construction; while it is null, the full-screen changes are simply
	 * not reported.
	 */
	public FullscreenListener listener;
	/**
	 * Non-null only while full screen; onHideCustomView checks it to ignore a hide request when
	 * nothing is shown.
	 */
	private View customView;
	private CustomViewCallback customViewCallback;

	public VideoWebChromeClient(WebView nonVideoView, ViewGroup videoContainer) {
		this.nonVideoView = nonVideoView;
		this.videoContainer = videoContainer;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		customView = view;
		customViewCallback = callback;
		nonVideoView.setVisibility(View.INVISIBLE);
		// The video view fills the whole container in both directions.
		videoContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		videoContainer.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.toggledFullscreen(true);
		}
	}

	@Override
	public void onHideCustomView() {
		if (customView == null) {
			return;
		}
		videoContainer.setVisibility(View.GONE);
		videoContainer.removeView(customView);
		nonVideoView.setVisibility(View.VISIBLE);
		// Tells the WebView that the custom view is gone; this runs before the fields are cleared,
		// because the callback is read from them.
		customViewCallback.onCustomViewHidden();
		customView = null;
		customViewCallback = null;
		if (listener != null) {
			listener.toggledFullscreen(false);
		}
	}
}
