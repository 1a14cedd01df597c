/*
 * Combining function that turns the lifecycle Boolean and the view model's AcquireState into the
 * current acquisition request. Each invoke builds a fresh instance holding both inputs, and
 * invokeSuspend returns the AcquireLocation when the Boolean is true and the state is one, or null
 * in every other case.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class LocationFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Both fields are set only on the fresh copy made by invoke.
     */
    public boolean enabled;
    public AcquireState state;

    public LocationFilter(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        AcquireState acquireState = (AcquireState) obj2;
        Continuation continuation = (Continuation) obj3;
        LocationFilter locationFilter = new LocationFilter(continuation);
        locationFilter.enabled = booleanValue;
        locationFilter.state = acquireState;
        return locationFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.enabled && (this.state instanceof AcquireLocation)) {
            return (AcquireLocation) this.state;
        }
        return null;
    }
}
