/*
 * Supplies the stored SupportFragment each time it is invoked, as a no-argument function.
 * OwnerProvider wraps it to expose that same fragment as a ViewModelStoreHolder.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentValueProvider extends Lambda implements Function0 {
    public final SupportFragment fragment;

    public FragmentValueProvider(SupportFragment supportFragment) {
        super(0);
        this.fragment = supportFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
