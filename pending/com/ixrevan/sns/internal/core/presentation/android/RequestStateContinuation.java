/*
 * Carries the suspended progress of PermissionHandler.requestState. invokeSuspend stores the
 * resumed value in result, sets the top bit of label, then re-enters requestState, passing this
 * object back.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestStateContinuation extends ContinuationImpl {

    public final PermissionHandler this$0;

    public Object result;
    public int label;

    public RequestStateContinuation(PermissionHandler permissionHandler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = permissionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.this$0.requestState(this);
    }
}
