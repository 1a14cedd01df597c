/*
 * On each invoke, resolves the lazy owner, which initializes it on first access, and returns that
 * owner's view model store. The owner must be a ViewModelStoreOwner or the cast fails.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;


public final class SimplePreviewViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public SimplePreviewViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
    }
}
