// Stand-in for react-native-screens' header configuration view (a React Native library, a plug-in
// of the host engine, which cannot run on a JVM): only the members that the app calls.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that holds a screen's header toolbar. */
public abstract class ToolbarContainer extends FrameLayout {
    public boolean headerHidden;

    public ToolbarContainer(Context context) {
        super(context);
    }

    public abstract HeaderToolbar getToolbar();
}
