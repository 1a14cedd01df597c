/*
 * Wraps a fragment so that invoke returns that same fragment, typed as Object, on every call.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.ixrevan.sns.internal.features.presentation.common.BaseDocumentFragment;


public final class OwnerProvider extends Lambda implements Function0 {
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
