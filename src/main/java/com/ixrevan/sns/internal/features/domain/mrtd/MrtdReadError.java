package com.ixrevan.sns.internal.features.domain.mrtd;

/** A chip read that did not succeed; the message says why. */
public interface MrtdReadError {
    String getMessage();
}
