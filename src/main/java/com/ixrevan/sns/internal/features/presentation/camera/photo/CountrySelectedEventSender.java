/*
 * Coroutine body that reports a chosen country to the SDK's registered event handler as a
 * CountrySelected event, with the country code under countryCode. create makes a new copy for each
 * run, and invoke builds that copy and runs its body at once with a unit result. When no handler
 * is registered, the body sends nothing and still completes with unit.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import com.ixrevan.sns.core.SNSEventHandler;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.data.model.SNSEvent;
import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountrySelectedEventSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountryItem $country;

    public CountrySelectedEventSender(CountryItem countryItem, Continuation continuation) {
        // Arity 2 matches the Function2 shape, with one argument followed by the continuation.
        super(2, continuation);
        this.$country = countryItem;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        // The first argument is dropped; only the captured country is carried over to the copy.
        return new CountrySelectedEventSender(this.$country, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    @Nullable
    public final Object invoke(Object obj, Object continuation) {
        return ((CountrySelectedEventSender) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any event is sent.
        ResultKt.throwOnFailure(obj);
        SNSEventHandler eventHandler = SNSMobileSDK.getEventHandler();
        // The handler is read once per run, and a null handler skips the event.
        if (eventHandler != null) {
            // singletonMap gives an immutable one-entry payload, so any attempt by the handler to
            // modify it throws UnsupportedOperationException.
            eventHandler.onEvent(new SNSEvent("CountrySelected", Collections.singletonMap("countryCode", this.$country.code)));
        }
        return Unit.INSTANCE;
    }
}
