package app.video;

import androidx.fragment.app.Fragment;

/**
 * Base of the list screens; the activity's floating action button calls {@link #fab()} to add a
 * new item.
 */
public abstract class RecipeListFragment extends Fragment {
	public abstract void fab();
}
