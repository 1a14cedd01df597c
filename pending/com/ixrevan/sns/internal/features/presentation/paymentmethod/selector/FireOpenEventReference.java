package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.BankCardOption;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.PaymentMethodOption;

import kotlin.jvm.functions.Function1;

import unnamed.ai4;
import unnamed.ve1;
import unnamed.yx0;

/**
 * Function reference to fireOpenEventFor of {@link PaymentMethodSelectorViewModel}.
 */
public final class FireOpenEventReference extends ve1 implements Function1 {
    public FireOpenEventReference(PaymentMethodSelectorViewModel viewModel) {
        super(1, viewModel, PaymentMethodSelectorViewModel.class, "fireOpenEventFor", "fireOpenEventFor(Lcom/ixrevan/sns/internal/features/presentation/paymentmethod/PaymentMethodOption;)V", 0);
    }

    /**
     * Only BankCardOption is handled: its data is sent as a FireOpenEvent and ai4.a is returned.
     * Any other option goes to yx0.a() and null is returned.
     */
    @Override
    public final Object invoke(Object p1) {
        PaymentMethodOption item = (PaymentMethodOption) p1;
        BaseViewModel receiver = (PaymentMethodSelectorViewModel) this.receiver;
        // getClass() throws on a null receiver before any event is fired.
        receiver.getClass();

        if (item instanceof BankCardOption) {
            receiver.fireEvent(new FireOpenEvent(((BankCardOption) item).data));
            return ai4.a;
        } else {
            yx0.a();
            return null;
        }

    }
}
