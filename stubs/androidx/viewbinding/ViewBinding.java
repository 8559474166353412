// Stand-in for androidx.viewbinding (served only by Google's repository, not here): the one
// interface that the hand-written binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
