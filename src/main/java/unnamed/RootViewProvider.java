/*
 * Implemented by anything that can hand back its root Android View.
 */
package unnamed;

import android.view.View;

public interface RootViewProvider {
    public View getRoot();
}
