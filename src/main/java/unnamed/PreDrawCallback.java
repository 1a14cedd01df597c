package unnamed;

import android.view.ViewTreeObserver;

public interface PreDrawCallback extends ViewTreeObserver.OnPreDrawListener {
}
