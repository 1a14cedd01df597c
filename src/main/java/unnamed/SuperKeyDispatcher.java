/*
 * Single-method contract for passing a KeyEvent along and returning a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface SuperKeyDispatcher {
   boolean superDispatchKeyEvent(KeyEvent event);
}
