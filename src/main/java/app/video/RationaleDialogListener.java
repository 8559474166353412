package app.video;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

/**
 * Continues the permission request once the user has read the rationale.
 */
public final class RationaleDialogListener implements DialogInterface.OnClickListener {
	public final PermissionToken token;

	public RationaleDialogListener(PermissionToken token) {
		this.token = token;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		token.continuePermissionRequest();
	}
}
