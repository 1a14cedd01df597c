package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.widget.PhoneKit;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class v {
    public static Object a(PhoneKit target) {
        return target;
    }
}
