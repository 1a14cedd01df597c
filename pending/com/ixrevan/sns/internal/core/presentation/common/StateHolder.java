package com.ixrevan.sns.internal.core.presentation.common;

import unnamed.uy3;

/**
 * Implemented by anything that exposes its state through a single getter.
 */
public interface StateHolder {
    uy3 getState();
}
