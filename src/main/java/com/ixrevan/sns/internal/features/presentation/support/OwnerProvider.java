/*
 * Turns the fragment supplier into a ViewModelStoreHolder supplier by invoking
 * FragmentValueProvider and casting the result.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerProvider extends Lambda implements Function0 {
    public final FragmentValueProvider fragmentProvider;

    public OwnerProvider(FragmentValueProvider fragmentValueProvider) {
        super(0);
        this.fragmentProvider = fragmentValueProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the fragment is not a ViewModelStoreHolder.
        // Nothing is cached, so every call asks again.
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
