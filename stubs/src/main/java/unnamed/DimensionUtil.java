// Stand-in for react-native-screens (a React Native library, a plug-in of the host engine, which
// cannot run on a JVM): pixels to dp on the view's display.
package unnamed;

import android.view.View;

public final class DimensionUtil {
    private DimensionUtil() {
    }

    public static double toDp(View view, int pixels) {
        return pixels / view.getResources().getDisplayMetrics().density;
    }
}
