/*
 * Starts video recording for a recipe once a capture app exists and Dexter has checked the storage
 * permission. The capture intent is handed to VideoCapturePermissionListener.
 */
package app.recipe.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.Dexter;

import sk.talberel.recipe.search.ui.activities.MyRecipeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCaptureClickListener implements View.OnClickListener {
    public final MyRecipeActivity activity;

    public VideoCaptureClickListener(MyRecipeActivity myRecipeActivity) {
        this.activity = myRecipeActivity;
    }

    @Override
    public final void onClick(View view) {
        MyRecipeActivity myRecipeActivity = this.activity;
        int flag = MyRecipeActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(myRecipeActivity, "this$0");
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        // resolveActivity returns null when no installed app handles VIDEO_CAPTURE, and the long
        // toast then ends the click before any permission is requested.
        if (intent.resolveActivity(myRecipeActivity.getPackageManager()) == null) {
            Toast.makeText(myRecipeActivity, "No app for recording video found.", 1).show();
            return;
        }
        // The intent built here is the one the permission listener starts once the permission is
        // granted.
        Dexter.withContext(myRecipeActivity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new VideoCapturePermissionListener(myRecipeActivity, intent)).check();
    }
}
