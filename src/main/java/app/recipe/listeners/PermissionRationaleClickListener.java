/*
 * Dialog button handler that resumes the paused Dexter permission request through its token. The
 * pressed button index is ignored, and a null token makes the click do nothing.
 */
package app.recipe.listeners;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

public final class PermissionRationaleClickListener implements DialogInterface.OnClickListener {
    public final PermissionToken token;

    public PermissionRationaleClickListener(PermissionToken permissionToken) {
        this.token = permissionToken;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionToken permissionToken = this.token;
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
