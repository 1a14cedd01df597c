package com.ixrevan.sns.internal.features.domain;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class L {
}
