/*
 * Resume point for PageLoader.load that keeps no locals of its own. invokeSuspend saves the
 * resumed value in result, sets the sign bit of labelBits, and calls load again with a null
 * request, applicant and string, using the casts to select the ContinuationImpl overload.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;


public final class ContinuationPageLoad extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final PageLoader owner;

    public ContinuationPageLoad(PageLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.load((PageRequest) null, (Applicant) null, (String) null, (ContinuationImpl) this);
    }
}
