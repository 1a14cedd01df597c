/*
 * Returns, on every invoke, the SimplePreviewFragment given at construction.
 * SimplePreviewViewModelStoreOwnerProvider calls it and casts the result to no4.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class SimplePreviewOwnerProvider extends Lambda implements Function0 {
    public final SimplePreviewFragment fragment;

    public SimplePreviewOwnerProvider(SimplePreviewFragment simplePreviewFragment) {
        super(0);
        this.fragment = simplePreviewFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
