/*
 * Returns the ViewModelStore of the back stack entry held in a Lazy, resolving the Lazy on first
 * use. The cast throws ClassCastException if that entry is not a ViewModelStoreOwner.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $backStackEntry$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$backStackEntry$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$backStackEntry$delegate.getValue()).getViewModelStore();
    }
}
