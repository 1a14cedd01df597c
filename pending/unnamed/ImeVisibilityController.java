/*
 * Hides and shows the soft keyboard for a view, preferring a WindowInsetsController and falling
 * back to the base class when none can be found. The controller comes from the insetsController
 * field if it is set, otherwise from the view; both fields are public and may be null. Hiding may
 * also ask the InputMethodManager directly, while showing always finishes with the base
 * implementation.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends DelegateHolder {
    
    public View view;
    public WindowInsetsController insetsController;
    
    public ImeVisibilityController(int kind, Object target) {
        super(kind, target);
    }
    
    @Override
    public final void hideIme() {
        View view = this.view;
        WindowInsetsController insetsController = this.insetsController;
        // An explicitly assigned controller wins over the one attached to the view's window.
        if (insetsController == null) {
            if (view != null) {
                insetsController = view.getWindowInsetsController();
            } else {
                insetsController = null;
            }
        }
        if (insetsController != null) {
            var done = new AtomicBoolean(false);
            var listener = new ControllableInsetsListener(done);
            insetsController.addOnControllableInsetsChangedListener(listener);
            // The flag is read right after registration, so only a listener that set it during the
            // add call skips the direct InputMethodManager hide, which needs the view's window
            // token.
            if (!done.get() && view != null) {
                Context context = view.getContext();
                InputMethodManager imm =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                IBinder windowToken = view.getWindowToken();
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
            // The listener is removed either way, and the insets-based hide still runs after any
            // direct hide.
            insetsController.removeOnControllableInsetsChangedListener(listener);
            int imeType = android.view.WindowInsets.Type.ime();
            insetsController.hide(imeType);
        } else {
            super.hideIme();
        }
    }
    
    @Override
    public final void showIme() {
        View view = this.view;
        if (view != null && !(android.os.Build.VERSION.SDK_INT >= 33)) {
            Context context = view.getContext();
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.isActive();
        }
        WindowInsetsController insetsController = this.insetsController;
        if (insetsController == null) {
            if (view != null) {
                insetsController = view.getWindowInsetsController();
            } else {
                insetsController = null;
            }
        }
        if (insetsController != null) {
            int imeType = android.view.WindowInsets.Type.ime();
            insetsController.show(imeType);
        }
        // Unlike hideIme, the base implementation runs even when a controller already handled the
        // request.
        super.showIme();
    }
}
