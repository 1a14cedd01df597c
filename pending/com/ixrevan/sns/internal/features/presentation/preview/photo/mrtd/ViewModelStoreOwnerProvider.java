/*
 * Delegates to a FragmentProvider on every invoke() and casts the fragment it returns to no4. A
 * fragment that is not a no4 fails the cast with ClassCastException.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreOwnerProvider extends qy1 implements vd1 {
    public final FragmentProvider fragmentProvider;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override // unnamed.vd1
    public final Object invoke() {
        return (no4) this.fragmentProvider.invoke();
    }
}
