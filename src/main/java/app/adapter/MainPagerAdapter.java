/*
 * Supplies the two pages of a ViewPager2: the web view at position 0 and the video library at
 * every other position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.video.VideoLibraryFragment;
import app.video.WebViewFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public int getItemCount() {
        // Must match the positions createFragment handles; position 1 is the only other one asked
        // for.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new WebViewFragment() : new VideoLibraryFragment();
    }

}
