/*
 * Suspend lambda that takes one Boolean and sends one analytics event recording whether all
 * permissions are held. Each invoke builds a fresh instance through create, carrying the view
 * model and the Boolean, and runs its body at once. The body asks the view model for an analytics
 * delegate, sends the flag under the key hasAllPermissions and finishes with the unit value.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;

import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.UnitValue;

public final class PermissionsAnalyticsLambda extends SuspendLambda implements Function2 {

    public boolean hasAllPermissions;
    public final ProofOfAddressLocationViewModel viewModel;

    public PermissionsAnalyticsLambda(ProofOfAddressLocationViewModel proofOfAddressLocationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = proofOfAddressLocationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PermissionsAnalyticsLambda permissionsAnalyticsLambda = new PermissionsAnalyticsLambda(this.viewModel, continuation);
        // Unboxes the argument: a non-Boolean fails with ClassCastException and a null fails with
        // NullPointerException.
        permissionsAnalyticsLambda.hasAllPermissions = ((Boolean) obj).booleanValue();
        return permissionsAnalyticsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call gives each invocation its own copy of the flag.
        return ((PermissionsAnalyticsLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This runs before the event is built, so if it throws, no event is sent.
        ResultKt.throwOnFailure(obj);
        boolean hasAllPermissions = this.hasAllPermissions;
        AnalyticsDelegate createAnalyticsEvent = this.viewModel.createAnalyticsEvent();
        // The map always has exactly one entry; an argument of false gives
        // {hasAllPermissions=false}, with the primitive boxed into a Boolean.
        Map singletonMap = Collections.singletonMap("hasAllPermissions", hasAllPermissions);
        AnalyticsDelegate.send(createAnalyticsEvent, singletonMap);
        return UnitValue.INSTANCE;
    }
}
