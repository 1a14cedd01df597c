/*
 * A zero-argument lambda that supplies view model creation extras taken from the lazily resolved
 * StoreOwner.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import kotlin.Lazy;

import unnamed.DefaultExtrasOwner;
import unnamed.EmptyExtras;
import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class CreationExtrasProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy $owner$delegate;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        StoreOwner value = (StoreOwner) this.$owner$delegate.getValue();
        // Only an owner that also implements DefaultExtrasOwner provides its default extras. Any
        // other owner makes this return the shared EmptyExtras.INSTANCE instead.
        DefaultExtrasOwner extrasOwner = value instanceof DefaultExtrasOwner ? (DefaultExtrasOwner) value : null;
        if (extrasOwner != null) {
            return extrasOwner.getDefaultViewModelCreationExtras();
        }
        return EmptyExtras.INSTANCE;
    }
}
