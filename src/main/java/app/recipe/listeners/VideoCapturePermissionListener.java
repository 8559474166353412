/*
 * Receives the Dexter result for the storage permission and acts on the capture intent from
 * VideoCaptureClickListener. On a grant it starts the intent, and when a rationale is needed it
 * shows a dialog whose OK button resumes the request. On a denial it does nothing.
 */
package app.recipe.listeners;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import sk.talberel.makeup.R;
import sk.talberel.recipe.search.ui.activities.MyRecipeActivity;

public final class VideoCapturePermissionListener implements PermissionListener {
    public final MyRecipeActivity activity;

    public final Intent intent;

    public VideoCapturePermissionListener(MyRecipeActivity myRecipeActivity, Intent intent) {
        this.activity = myRecipeActivity;
        this.intent = intent;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        // The recording result returns to MyRecipeActivity's onActivityResult with request code
        // 1002.
        this.activity.startActivityForResult(this.intent, 1002);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.permission_required);
        builder.setMessage(R.string.permission_external_storage);
        builder.setPositiveButton(android.R.string.ok, new PermissionRationaleClickListener(permissionToken));
        builder.show();
    }
}
