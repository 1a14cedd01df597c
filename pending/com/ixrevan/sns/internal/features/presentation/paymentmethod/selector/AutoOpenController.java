package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import com.ixrevan.sns.internal.features.domain.utils.LogContext;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.PaymentMethodOption;
import com.ixrevan.sns.internal.log.LogHolder;

import unnamed.vd1;

/**
 * Ensures a requested payment method is opened automatically at most once,
 * as soon as the controller is ready.
 *
 * Set ready from outside when data arrives, then call tryFire()
 */
public final class AutoOpenController {

    public final FireOpenEventReference openAction;

    public final vd1 optionProvider;

    public final LogContext logContext;

    /**
     * Starts false and is never set in this class. Until it becomes true, requests stay pending.
     */
    public boolean ready;

    public PaymentMethodOption pendingOption;

    /**
     * Never reset once true, so every later request is logged and dropped.
     */
    public boolean opened;

    public AutoOpenController(FireOpenEventReference fireOpenEventReference, vd1 optionProvider, LogContext logContext) {
        this.openAction = fireOpenEventReference;
        this.optionProvider = optionProvider;
        this.logContext = logContext;
    }

    /**
     * A newer request replaces any pending option before firing is attempted.
     */
    public final void requestAutoOpen(PaymentMethodOption option) {
        if (this.opened) {
            option.getClass();
            LogHolder.instance.logger.d(this.logContext.tag, "requestAutoOpen(bankCard) ignored: already opened", null);
            return;
        }
        option.getClass();
        LogHolder.instance.logger.d(this.logContext.tag, "requestAutoOpen: pending=bankCard", null);
        this.pendingOption = option;
        tryFire();
    }

    /**
     * Does nothing until ready, without a pending option, or after opening. opened is set and the
     * option cleared before invoking, so a request made during the open action is ignored.
     */
    public final void tryFire() {
        if (this.ready) {
            PaymentMethodOption paymentMethodOption = this.pendingOption;
            if (paymentMethodOption != null && !this.opened) {
                this.opened = true;
                this.pendingOption = null;
                LogHolder.instance.logger.d(this.logContext.tag, "tryFire: opening bankCard", null);
                this.openAction.invoke(paymentMethodOption);
            }
        }
    }
}
