/*
 * Adapts FragmentProvider into a no-argument function that returns the produced fragment as a
 * ViewModelStoreOwner. Each call invokes the producer again, and nothing is cached here.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final FragmentProvider $ownerProducer;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.$ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
