/*
 * Keeps a DocumentSelfieFragment and returns that same instance from every invoke, which lets
 * OwnerSupplier obtain the fragment through a provider.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import unnamed.qy1;
import unnamed.vd1;

public final class ParentProvider extends qy1 implements vd1 {
    public final DocumentSelfieFragment $parent;

    public ParentProvider(DocumentSelfieFragment fragment) {
        super(0);
        this.$parent = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$parent;
    }
}
