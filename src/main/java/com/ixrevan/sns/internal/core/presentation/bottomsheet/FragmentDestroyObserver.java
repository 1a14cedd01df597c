/*
 * Registered by BaseBottomSheet.attachFragment on the dialog fragment's own lifecycle, not on its
 * view lifecycle, so it fires once, when the whole fragment goes away.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

// Releases the sheet's fragment reference once that fragment is destroyed.
public final class FragmentDestroyObserver implements DefaultLifecycleObserver {
    public final BaseBottomSheet sheet;

    public FragmentDestroyObserver(BaseBottomSheet baseBottomSheet) {
        this.sheet = baseBottomSheet;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.sheet.fragment = null;
        // Self-removal lets the sheet's one shared instance leave the dead fragment;
        // attachFragment adds it again to whichever fragment comes next.
        owner.getLifecycle().removeObserver(this);
    }
}
