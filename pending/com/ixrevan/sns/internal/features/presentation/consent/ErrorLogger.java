/*
 * Logs an error raised while building the agreement selector state. invoke keeps only the
 * throwable, storing it on a fresh instance. invokeSuspend then writes it with the tag
 * SNSAgreementSelectorViewModel and a message prefixed with "Error building state: ".
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import com.ixrevan.sns.internal.log.LogHolder;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.f61;
import unnamed.ke1;
import unnamed.kt;
import unnamed.r24;
import unnamed.rd1;

public final class ErrorLogger extends r24 implements ke1 {
    public Throwable error;

    public ErrorLogger(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        f61 collector = (f61) first;
        Throwable th = (Throwable) second;
        Continuation continuation = (Continuation) third;
        ErrorLogger errorLogger = new ErrorLogger(continuation);
        errorLogger.error = th;
        return errorLogger.invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        Throwable th = this.error;
        // kt.v receives the prefix and the throwable's message, which Throwable.getMessage returns
        // as null when none was given.
        String str = kt.v("Error building state: ", th.getMessage());
        LogHolder.DEFAULT.logger.e("SNSAgreementSelectorViewModel", str, th);
        return ai4.a;
    }
}
