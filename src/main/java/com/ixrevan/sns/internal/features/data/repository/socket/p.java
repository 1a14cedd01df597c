package com.ixrevan.sns.internal.features.data.repository.socket;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class p {
    public static Object a(p target) {
        return target;
    }
}
