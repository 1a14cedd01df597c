/*
 * Adapts a ConstantProvider to vd1: invoke calls the wrapped provider and casts its result to no4,
 * so a value of any other type fails here.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class OwnerProvider extends qy1 implements vd1 {
    public final ConstantProvider $owner;

    public OwnerProvider(ConstantProvider provider) {
        super(0);
        this.$owner = provider;
    }

    @Override
    public final Object invoke() {
        return (no4) this.$owner.invoke();
    }
}
