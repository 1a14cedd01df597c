/*
 * Zero-argument lambda that gives default view model creation extras. It resolves the owner Lazy
 * and uses the owner's own defaults when the owner also implements CreationExtrasHolder. Otherwise
 * it returns CreationExtrasDefaults.empty.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import kotlin.Lazy;

import unnamed.CreationExtrasDefaults;
import unnamed.CreationExtrasHolder;
import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreHolder;

public final class CreationExtrasGetter extends LambdaBase implements FaceDetectorInput {
    
    public final Lazy ownerLazy;

    public CreationExtrasGetter(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public Object invoke() {
        ViewModelStoreHolder owner = (ViewModelStoreHolder)this.ownerLazy.getValue();
        CreationExtrasHolder extrasHolder;
        // An owner that only holds a view model store gets no extras of its own.
        if (owner instanceof CreationExtrasHolder) {
            extrasHolder = (CreationExtrasHolder)owner;
        } else {
            extrasHolder = null;
        }

        // Never returns null, because the empty defaults stand in when there is no holder.
        return extrasHolder != null ? extrasHolder.getDefaultViewModelCreationExtras() : CreationExtrasDefaults.empty;
    }
}
