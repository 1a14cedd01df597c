/*
 * Exposes a value of type T as a Kotlin StateFlow that callers can observe.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import kotlinx.coroutines.flow.StateFlow;

public interface StateHolder<T> {
    StateFlow<T> getState();
}
