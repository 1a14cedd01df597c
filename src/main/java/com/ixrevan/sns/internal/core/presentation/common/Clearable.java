package com.ixrevan.sns.internal.core.presentation.common;

/**
 * Something that holds on to views and lets go of them when the screen's view is destroyed.
 */
public interface Clearable {
    void clear();
}
