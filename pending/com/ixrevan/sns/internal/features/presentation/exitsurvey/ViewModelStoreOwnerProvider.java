/*
 * A zero-argument lambda that asks the wrapped StoreOwnerProvider for its fragment and casts the
 * result to StoreOwner. The cast throws ClassCastException if the object is not one.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import unnamed.FaceDetectorInput;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

public final class ViewModelStoreOwnerProvider extends LambdaBase implements FaceDetectorInput {
    public final StoreOwnerProvider $ownerProducer;

    public ViewModelStoreOwnerProvider(StoreOwnerProvider ownerProvider) {
        super(0);
        this.$ownerProducer = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (StoreOwner) this.$ownerProducer.invoke();
    }
}
