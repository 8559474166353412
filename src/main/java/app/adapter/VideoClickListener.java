/*
 * Opens a tapped video by parsing the bound Video's uri string into a Uri and handing it, with the
 * fragment's activity, to DialogHelper.openUri.
 */
package app.adapter;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model.Video;
import app.util.DialogHelper;
import app.video.VideoLibraryFragment;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter owner;
    public final Video video;

    public VideoClickListener(VideoAdapter owner, Video video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public final void onClick(View it) {
        VideoAdapter owner = this.owner;
        Video video = this.video;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(video, "$video");
        // Nothing happens if the weakly held fragment has been collected.
        VideoLibraryFragment fragment = (VideoLibraryFragment) owner.fragmentRef.get();
        if (fragment != null) {
            Intrinsics.checkNotNullParameter(video, "video");
            // requireActivity throws IllegalStateException if the fragment still exists but is not
            // attached to an activity.
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Uri.parse does not check the string, so a malformed uri reaches openUri as it is.
            Uri uri = Uri.parse(video.uri);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(video.uri)");
            DialogHelper.openUri(activity, uri);
        }
    }
}
