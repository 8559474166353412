/*
 * Lists videos stored on the device. onCreateView builds the binding, and onViewCreated wires the
 * list to a query that follows the search view model and observes the explore search query.
 * checkStoragePermission shows progress, asks for read access through Dexter and starts a database
 * scan once access is granted. VideoViewModel is scoped to this fragment, while ExploreViewModel
 * comes from the activity's store, so a query set elsewhere in the activity reaches this screen.
 */
package app.video;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter;
import app.model.Video;
import app.recipe.listeners.PermissionRationaleClickListener;
import app.ui.binding.ConstraintProgressBinding;
import app.ui.binding.EmptyListBinding;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.VideoSearchFunction;
import app.viewmodel.VideoViewModel;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import sk.talberel.makeup.R;

/**
 * Lists the videos found on the device storage, once the storage permission has been granted.
 *
 * @see VideoViewModel
 */
public final class VideoLibraryFragment extends Fragment {
	
	public static final int REQUEST_NONE = 0;
	public ConstraintProgressBinding binding;
	/**
	 * Selector 1 with OwnerSupplier takes this fragment's own store; with no factory producer, the
	 * fragment's default factory is used.
	 */
	public final Lazy searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel.class),
			new ViewModelStoreSupplier(1, new OwnerSupplier(this)), null);
	/**
	 * Selector 0 takes the activity's store, so this is the same ExploreViewModel instance that
	 * other fragments of the activity obtain from that store.
	 */
	public final Lazy exploreViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
			new ViewModelStoreSupplier(0, this), new ViewModelFactorySupplier(this));
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_video_library, container, false);
		// i holds the ID being looked up, so the exception below names the first missing view; for
		// example, with the button and empty-list layout present but no progress bar, i is
		// R.id.progress_bar when the lookup fails.
		int i = R.id.button_permission;
		final Button button = view.findViewById(R.id.button_permission);
		if (button != null) {
			i = R.id.empty_list_layout;
			final View emptyListView = view.findViewById(R.id.empty_list_layout);
			if (emptyListView != null) {
				final EmptyListBinding emptyList = EmptyListBinding.bind(emptyListView);
				i = R.id.progress_bar;
				final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
				if (progressBar != null) {
					i = R.id.recycler_view;
					final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
					if (recyclerView != null) {
						// The cast assumes the layout root is a ConstraintLayout.
						final ConstraintLayout root = (ConstraintLayout) view;
						binding = new ConstraintProgressBinding(root, button, emptyList, progressBar, recyclerView);
						return root;
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the remembered ID into a
		// readable name for the message.
		final String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public VideoLibraryFragment() {
		super();
	}
	
	@Override
	public void onViewCreated(@NonNull final View view, @Nullable Bundle state) {
		// The binding is set in onCreateView, so this method relies on the view having been created first.
		binding.header.text.setText(getString(R.string.no_videos_found));
		binding.button.setOnClickListener(new PermissionButtonListener(this));
		
		final VideoAdapter adapter = new VideoAdapter(this);
		final RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
		
		// Query the videos again whenever the search query changes
		final VideoViewModel viewModel = getSearchViewModel();
		// switchMap re-runs VideoSearchFunction for each new query and swaps the source, so only
		// results for the latest query reach the observer.
		final LiveData<List<Video>> videos = Transformations.switchMap(viewModel.searchQuery, new VideoSearchFunction(viewModel));
		videos.observe(getViewLifecycleOwner(), new VideoListObserver(adapter, this));
		
		((ExploreViewModel) exploreViewModel.getValue()).searchQuery.observe(getViewLifecycleOwner(), new VideoLibraryObserver(this));
	}
	
	public final void checkStoragePermission() {
		// Progress shows and the button hides while the request is pending; a denial reverses
		// both.
		binding.progressBar.setVisibility(View.VISIBLE);
		binding.button.setVisibility(View.GONE);
		
		// Build the permission listener
		final PermissionListener listener = new PermissionListener() {
			@Override
			public void onPermissionDenied(@NonNull final PermissionDeniedResponse response) {
				binding.progressBar.setVisibility(View.GONE);
				binding.button.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onPermissionGranted(@NonNull final PermissionGrantedResponse response) {
				// The progress bar stays visible until the scan ends; a scan that changes no row makes
				// the list emit nothing, so the end of the scan hides it.
				final ProgressBar progressBar = binding.progressBar;
				// invokeOnCompletion runs on whichever thread finishes the job, possibly not the
				// main one, so the visibility change is posted to the view's thread; it also runs
				// when the job fails or is cancelled.
				getSearchViewModel().updateVideosInDb().invokeOnCompletion(cause -> {
					progressBar.post(() -> progressBar.setVisibility(View.GONE));
					return Unit.INSTANCE;
				});
			}
			
			@Override
			public void onPermissionRationaleShouldBeShown(@NonNull final PermissionRequest permission,
			                                               @NonNull final PermissionToken token) {
				final AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
				dialog.setTitle(R.string.permission_required);
				dialog.setMessage(R.string.permission_external_storage);
				dialog.setPositiveButton(android.R.string.ok, new PermissionRationaleClickListener(token));
				// Closing the dialog without the button cancels the request, which counts as a denial.
				dialog.setOnCancelListener(cancelled -> token.cancelPermissionRequest());
				dialog.show();
			}
		};
		// Dexter reports the outcome through the listener above: a grant starts the scan, a denial
		// brings the button back.
		Dexter.withContext(requireContext()).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
				.withListener(listener).check();
	}
	
	/**
	 * Reading the lazy creates the fragment-scoped VideoViewModel on first use and returns the
	 * same instance afterwards.
	 */
	public final VideoViewModel getSearchViewModel() {
		return (VideoViewModel) this.searchViewModel.getValue();
	}
	
}
