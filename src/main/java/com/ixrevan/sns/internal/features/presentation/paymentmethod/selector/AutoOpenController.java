/*
 * Gates a single automatic open: requestAutoOpen records an option, and tryAutoOpen passes it to
 * the open action only while isResumed is true. After that, wasOpened blocks every later request.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import com.ixrevan.sns.internal.features.domain.utils.LogContext;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.PaymentMethodOption;
import com.ixrevan.sns.internal.log.LogHolder;

import kotlin.jvm.functions.Function0;

/**
 * Ensures a requested payment method is opened automatically at most once,
 * as soon as the controller is ready.
 *
 * Set isResumed from outside when the screen is resumed, then call tryAutoOpen()
 */
public final class AutoOpenController {

    public final FireOpenEventReference openAction;

    public final Function0 onFinish;

    public final LogContext logger;

    public boolean isResumed;

    public PaymentMethodOption pendingOption;

    /**
     * Set before the open action runs, so a request made from inside that action is ignored rather
     * than firing twice.
     */
    public boolean wasOpened;

    public AutoOpenController(FireOpenEventReference fireOpenEventReference, Function0 onFinish, LogContext logContext) {
        this.openAction = fireOpenEventReference;
        this.onFinish = onFinish;
        this.logger = logContext;
    }

    public final void requestAutoOpen(PaymentMethodOption option) {
        if (this.wasOpened) {
            // Calling getClass on the option throws NullPointerException for a null option, even
            // on this ignored path.
            option.getClass();
            LogHolder.logger.d(this.logger.tag, "requestAutoOpen(bankCard) ignored: already opened", null);
            return;
        }
        option.getClass();
        LogHolder.logger.d(this.logger.tag, "requestAutoOpen: pending=bankCard", null);
        // A newer request replaces an earlier pending one. If the screen is not yet resumed, the
        // option waits here: request while paused, then set isResumed to true and call
        // tryAutoOpen, and it opens once.
        this.pendingOption = option;
        tryAutoOpen();
    }

    public final void tryAutoOpen() {
        if (this.isResumed) {
            PaymentMethodOption paymentMethodOption = this.pendingOption;
            if (paymentMethodOption != null && !this.wasOpened) {
                this.wasOpened = true;
                this.pendingOption = null;
                LogHolder.logger.d(this.logger.tag, "tryFire: opening bankCard", null);
                this.openAction.invoke(paymentMethodOption);
            }
        }
    }
}
