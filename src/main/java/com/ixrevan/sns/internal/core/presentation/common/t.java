package com.ixrevan.sns.internal.core.presentation.common;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class t {
    public static Object a(t target) {
        return target;
    }
}
