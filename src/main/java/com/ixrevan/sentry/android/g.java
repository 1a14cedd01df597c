package com.ixrevan.sentry.android;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class g {
    public static Object a(g target) {
        return target;
    }
}
