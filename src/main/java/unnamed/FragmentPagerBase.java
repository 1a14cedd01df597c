package unnamed;

import androidx.fragment.app.Fragment;

/** A misuse of a fragment, reported with the fragment it concerns. */
public abstract class FragmentPagerBase extends RuntimeException {
    public final Fragment fragment;

    public FragmentPagerBase(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
