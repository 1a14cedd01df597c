/*
 * A suspending two-argument predicate that takes an NfcEvent and answers, as a Boolean, whether
 * that event is a ReadingSuccessState.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import com.ixrevan.sns.internal.core.presentation.nfc.NfcEvent;
import com.ixrevan.sns.internal.core.presentation.nfc.ReadingSuccessState;

import unnamed.ai4;
import unnamed.r24;
import unnamed.rd1;

public final class NfcHandlerFilter extends r24 implements Function2 {
    public Object event;

    public NfcHandlerFilter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create() copies the event into a new instance, as invoke() does, but returns that
        // instance without running its body.
        NfcHandlerFilter nfcHandlerFilter = new NfcHandlerFilter(continuation);
        nfcHandlerFilter.event = obj;
        return nfcHandlerFilter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NfcEvent nfcEvent = (NfcEvent) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call builds a fresh instance, so the stored event is never shared between calls.
        // The body then runs at once with ai4.a as the resume value.
        NfcHandlerFilter nfcHandlerFilter = new NfcHandlerFilter(continuation);
        nfcHandlerFilter.event = nfcEvent;
        return nfcHandlerFilter.invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        // A null event, or any NfcEvent of another type, gives false.
        return Boolean.valueOf(((NfcEvent) this.event) instanceof ReadingSuccessState);
    }
}
