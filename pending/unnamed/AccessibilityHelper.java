package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityHelper extends y2 {
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int viewId, AccessibilityNodeInfo info, String key, Bundle bundle) {
        // Only requires the wrapped provider to be present.
        this.a.getClass();
    }

    public AccessibilityHelper(ki2 provider) {
        super(provider);
    }
}
