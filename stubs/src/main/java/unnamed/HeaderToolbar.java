// Stand-in for react-native-screens' header toolbar (a React Native library, a plug-in of the host
// engine, which cannot run on a JVM): AndroidX's toolbar as it is.
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public class HeaderToolbar extends Toolbar {
    public HeaderToolbar(Context context) {
        super(context);
    }
}
