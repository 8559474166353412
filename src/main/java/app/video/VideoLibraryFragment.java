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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter;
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

import d.b.c.j_2;
import d.i.b.f_2;
import d.m.b.m;
import d.p.p;
import d.p.y;

import f.c_2;
import f.l.b.g_2;
import f.l.b.i_2;

import sk.talberel.makeup.R;

/**
 * Lists the videos found on the device storage, once the storage permission has been granted.
 *
 * @see VideoViewModel
 */
public final class VideoLibraryFragment extends m {
	
	public static final int REQUEST_NONE = 0;
	public ConstraintProgressBinding binding;
	/**
	 * Uses the store of the owner returned by OwnerSupplier, which is this fragment, so the search
	 * state lives as long as this fragment.
	 */
	public final c_2 searchViewModel = f_2.o(this, i_2.a(VideoViewModel.class),
			new ViewModelStoreSupplier(1, new OwnerSupplier(this)), null);
	/**
	 * Uses the activity's store and factory, so this instance is shared with other fragments of
	 * the same activity.
	 */
	public final c_2 videoViewModel = f_2.o(this, i_2.a(ExploreViewModel.class),
			new ViewModelStoreSupplier(0, this), new ViewModelFactorySupplier(this));
	
	@NonNull
	@Override
	public View R(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		g_2.e(inflater, "inflater");
		
		final View view = inflater.inflate(R.layout.fragment_video_library, container, false);
		// Holds the id of the view being looked up, so the exception below names the first one
		// missing from the layout.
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
						// The layout root must be a ConstraintLayout, or this cast throws.
						final ConstraintLayout root = (ConstraintLayout) view;
						binding = new ConstraintProgressBinding(root, button, emptyList, progressBar, recyclerView);
						return root;
					}
				}
			}
		}
		final String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public VideoLibraryFragment() {
		super();
	}
	
	@Override
	public void j0(@NonNull final View view, @Nullable Bundle state) {
		g_2.e(view, "view");
		
		// The binding is set in R, so this method relies on the view having been created first.
		binding.emptyList.text.setText(B(R.string.no_videos_found));
		binding.button.setOnClickListener(new PermissionButtonListener(this));
		
		final VideoAdapter adapter = new VideoAdapter(this);
		final RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(q0(), LinearLayoutManager.VERTICAL, false));
		
		// Query the videos again whenever the search query changes
		final VideoViewModel viewModel = getSearchViewModel();
		final p videos = new p();
		// Each new search query is mapped through VideoSearchFunction, and the merged list follows
		// its result.
		videos.m(viewModel.searchQuery, new y(new VideoSearchFunction(viewModel), videos));
		// Observing with the view lifecycle stops the updates once the view is destroyed.
		videos.f(C(), new VideoListObserver(adapter, this));
		
		((ExploreViewModel) videoViewModel.getValue()).currentVideo.f(C(), new VideoLibraryObserver(this));
	}
	
	public final void checkStoragePermission() {
		// The progress bar replaces the button while the request runs; a denial brings the button
		// back.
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
				// The progress bar stays visible here; only the video query results are meant to
				// change the view.
				getSearchViewModel().updateVideosInDb();
			}
			
			@Override
			public void onPermissionRationaleShouldBeShown(@NonNull final PermissionRequest permission,
			                                               @NonNull final PermissionToken token) {
				final j_2.a dialog = new j_2.a(q0());
				dialog.d(R.string.permission_required);
				dialog.b(R.string.permission_external_storage);
				// The token is handed to the dialog listener, so the request continues only after
				// the user answers.
				dialog.c(android.R.string.ok, new RationaleDialogListener(token));
				dialog.e();
			}
		};
		Dexter.withContext(q0()).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
				.withListener(listener).check();
	}
	
	public final VideoViewModel getSearchViewModel() {
		return (VideoViewModel) this.searchViewModel.getValue();
	}
	
}
