package app.video;

import android.view.View;

/**
 * Asks for the storage permission when the permission button is tapped.
 */
public final class PermissionButtonListener implements View.OnClickListener {
	public final VideoLibraryFragment fragment;

	public PermissionButtonListener(VideoLibraryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.checkStoragePermission();
	}
}
