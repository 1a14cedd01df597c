package com.ixrevan.sns.core.presentation.base;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class f {
    public static Object a(f target) {
        return target;
    }
}
