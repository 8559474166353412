/*
 * Hosts a WebView with JavaScript on and a VideoWebChromeClient, and feeds it the explore search
 * query through WebSearchObserver. onCreateView builds a ConstraintWebBinding and stores it in the
 * holder; onViewCreated reads it back, wires the clients and observes the activity-scoped
 * ExploreViewModel for the lifetime of the view.
 */
package app.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.settings.VideoWebChromeClient;
import app.ui.binding.ConstraintWebBinding;
import app.viewmodel.ExploreViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.helpers.ViewBindingHolderImpl;

public final class WebViewFragment extends Fragment {
	public static final int INITIAL_STATE = 0;
	public VideoWebChromeClient videoWebChromeClient;
	public final ViewBindingHolderImpl<ConstraintWebBinding> webViewHolder = new ViewBindingHolderImpl<>();
	public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
			new WebViewStoreSupplier(this), new WebViewFactorySupplier(this));
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_webview, container, false);
		// i tracks the ID under lookup, so the exception names whichever view was missing first,
		// checking video_layout before web_view.
		int i = R.id.video_layout;
		final ConstraintLayout layout = view.findViewById(R.id.video_layout);
		if (layout != null) {
			i = R.id.web_view;
			final WebView webView = view.findViewById(R.id.web_view);
			if (webView != null) {
				final ConstraintWebBinding binding = new ConstraintWebBinding((ConstraintLayout) view, layout, webView);
				// The holder keeps the binding, and onViewCreated reads it back from there.
				return webViewHolder.initBinding(binding, this);
			}
		}
		final String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public void onViewCreated(@NonNull final View view, @Nullable Bundle state) {
		final ConstraintWebBinding binding = webViewHolder.binding;
		// Without a stored binding there is nothing to wire, so the whole setup is skipped.
		if (binding == null) {
			return;
		}
		
		videoWebChromeClient = new VideoWebChromeClient(binding.webView, binding.container);
		videoWebChromeClient.listener = new ChromeClientListener(this);
		
		final WebView webView = binding.webView;
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting any WebViewClient, even one that overrides nothing, makes the WebView load
		// followed links itself instead of handing them to another app.
		webView.setWebViewClient(new WebViewClientImpl());
		webView.setWebChromeClient(videoWebChromeClient);
		((ExploreViewModel) viewModel.getValue()).searchQuery.observe(getViewLifecycleOwner(), new WebSearchObserver(binding));
	}
	
	/**
	 * Subclasses WebViewClient without overriding anything, so every callback keeps its default
	 * behaviour.
	 */
	public final class WebViewClientImpl extends WebViewClient {
		public WebViewClientImpl() {
			super();
		}
	}
	
}
