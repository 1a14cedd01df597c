// Stand-in for react-native-screens (a React Native library, a plug-in of the host engine, which
// cannot run on a JVM): the header toolbar's layout, full width and the given height.
package unnamed;

import android.widget.FrameLayout;

public class ToolbarLayoutParams extends FrameLayout.LayoutParams {
    public ToolbarLayoutParams(int height) {
        super(MATCH_PARENT, height);
    }
}
