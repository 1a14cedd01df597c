/*
 * Abstract base passing the host fragment and name unchanged to FragmentPagerBase.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentHolder extends FragmentPagerBase {
    public FragmentHolder(Fragment host, String name) {
        super(host, name);
    }
}
