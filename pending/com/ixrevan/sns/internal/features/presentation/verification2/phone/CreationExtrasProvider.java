package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import kotlin.Lazy;

import unnamed.CreationExtrasEmpty;
import unnamed.FaceDetectorInput;
import unnamed.HasDefaultViewModelProviderFactory;
import unnamed.LambdaBase;
import unnamed.ViewModelStoreOwner;

public final class CreationExtrasProvider extends LambdaBase implements FaceDetectorInput {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
        // An owner without a default factory gets empty creation extras instead of failing.
        HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtrasEmpty.INSTANCE;
    }
}
