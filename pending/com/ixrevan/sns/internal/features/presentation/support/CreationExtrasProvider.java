/*
 * Supplies the creation extras used to build a view model for the owner held in the Lazy. If the
 * owner offers default extras it returns them; otherwise it returns the shared empty extras.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import kotlin.Lazy;

import unnamed.DefaultExtrasHolder;
import unnamed.EmptyCreationExtras;
import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreHolder;

public final class CreationExtrasProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override // unnamed.FaceDetectorInput
    public final Object invoke() {
        DefaultExtrasHolder extrasHolder;
        ViewModelStoreHolder storeHolder = (ViewModelStoreHolder) this.owner.getValue();
        // An owner that is only a ViewModelStoreHolder, with no DefaultExtrasHolder side, leaves
        // extrasHolder null and falls through to EmptyCreationExtras.INSTANCE instead of failing.
        if (storeHolder instanceof DefaultExtrasHolder) {
            extrasHolder = (DefaultExtrasHolder) storeHolder;
        } else {
            extrasHolder = null;
        }
        if (extrasHolder != null) {
            return extrasHolder.getDefaultViewModelCreationExtras();
        }
        return EmptyCreationExtras.INSTANCE;
    }
}
