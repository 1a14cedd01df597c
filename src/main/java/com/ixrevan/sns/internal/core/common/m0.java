package com.ixrevan.sns.internal.core.common;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class m0 {
    public static Object a(m0 target) {
        return target;
    }
}
