/*
 * Function0 that calls an ErrorControllerOwnerGetter and returns its result as a
 * ViewModelStoreOwner, for code that needs the owner supplied through a provider.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final ErrorControllerOwnerGetter ownerProvider;

    public ViewModelOwnerProvider(ErrorControllerOwnerGetter errorControllerOwnerGetter) {
        super(0);
        this.ownerProvider = errorControllerOwnerGetter;
    }

    @Override
    public final Object invoke() {
        // A ClassCastException is thrown if the getter's result is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
