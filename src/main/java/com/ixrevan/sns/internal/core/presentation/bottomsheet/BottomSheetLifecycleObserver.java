/*
 * Bridges a sheet fragment's view lifecycle to BaseBottomSheet. View creation calls onHostCreate.
 * View destruction calls onHostDestroy and then clears every registered view delegate and binding,
 * so none keeps pointing at the old view. observeViewLifecycle adds this observer to each new view
 * lifecycle, and it removes itself on destroy.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import com.ixrevan.sns.internal.core.presentation.common.Clearable;

import java.util.ArrayList;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

// Follows the sheet fragment's view lifecycle and clears cached views when the view goes away.
public final class BottomSheetLifecycleObserver implements DefaultLifecycleObserver {
    public final BaseBottomSheet sheet;

    public BottomSheetLifecycleObserver(BaseBottomSheet baseBottomSheet) {
        this.sheet = baseBottomSheet;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        this.sheet.onHostCreate();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        BaseBottomSheet baseBottomSheet = this.sheet;
        // onHostDestroy runs before the delegates are cleared, so subclasses still see them
        // uncleared during that hook.
        baseBottomSheet.onHostDestroy();
        ArrayList disposables = baseBottomSheet.disposables;
        int size = disposables.size();
        for (int index = 0; index < size; index++) {
            ((Clearable) disposables.get(index)).clear();
        }
        // Removal is needed because each new view lifecycle adds this same instance again through
        // observeViewLifecycle.
        owner.getLifecycle().removeObserver(this);
    }
}
