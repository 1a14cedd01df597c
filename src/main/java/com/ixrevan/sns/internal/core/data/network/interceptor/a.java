package com.ixrevan.sns.internal.core.data.network.interceptor;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class a {
    public static Object a(a target) {
        return target;
    }
}
