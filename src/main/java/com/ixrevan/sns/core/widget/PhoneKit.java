package com.ixrevan.sns.core.widget;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class PhoneKit {
}
