/*
 * Wraps a fragment so that invoke returns that same fragment, typed as Object, on every call.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import unnamed.qy1;
import unnamed.vd1;

public final class OwnerProvider extends qy1 implements vd1 {
    public final BaseDocumentFragment owner;

    public OwnerProvider(BaseDocumentFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
