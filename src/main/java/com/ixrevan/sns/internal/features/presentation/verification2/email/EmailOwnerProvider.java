package com.ixrevan.sns.internal.features.presentation.verification2.email;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailOwnerProvider extends Lambda implements Function0 {

    public final EmailFragmentProvider ownerProvider;

    public EmailOwnerProvider(EmailFragmentProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // Returns the wrapped provider's fragment. The cast throws ClassCastException if it is not
        // a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
