package app.video;

import app.settings.VideoWebChromeClient;
import app.viewmodel.ExploreViewModel;

/**
 * Publishes the web video's full-screen state, so the search screen can hide its tabs.
 */
public final class ChromeClientListener implements VideoWebChromeClient.FullscreenListener {
	public final WebViewFragment fragment;

	public ChromeClientListener(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void toggledFullscreen(boolean fullscreen) {
		((ExploreViewModel) fragment.viewModel.getValue()).fullscreen.setValue(fullscreen);
	}
}
