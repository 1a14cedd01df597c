package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.BankCardOption;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.PaymentMethodOption;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to fireOpenEventFor of {@link PaymentMethodSelectorViewModel}.
 */
public final class FireOpenEventReference extends FunctionReferenceImpl implements Function1 {
    public FireOpenEventReference(PaymentMethodSelectorViewModel viewModel) {
        super(1, viewModel, PaymentMethodSelectorViewModel.class, "fireOpenEventFor", "fireOpenEventFor(Lcom/ixrevan/sns/internal/features/presentation/paymentmethod/PaymentMethodOption;)V", 0);
    }

    /**
     * Only BankCardOption is handled: its photo amount is sent as a BankCardSelectedEvent (as
     * Continue sends it) and Unit is returned. Any other option throws NoWhenBranchMatchedException.
     */
    @Override
    public final Object invoke(Object p1) {
        PaymentMethodOption item = (PaymentMethodOption) p1;
        BaseScreenViewModel receiver = (PaymentMethodSelectorViewModel) this.receiver;
        // getClass() throws on a null receiver before any event is fired.
        receiver.getClass();

        if (item instanceof BankCardOption) {
            receiver.fireEvent(new BankCardSelectedEvent(((BankCardOption) item).photosAmount));
            return Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }

    }
}
