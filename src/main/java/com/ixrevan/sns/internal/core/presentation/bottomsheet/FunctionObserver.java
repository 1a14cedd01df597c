/*
 * Adapts a Kotlin one-argument function to the Observer interface and forwards each onChanged
 * value to it. Equality and hashing go through the wrapped function, so two wrappers around the
 * same function count as one observer when observer collections compare them.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches any object that is both an Observer and a FunctionAdapter with an equal
        // delegate, not only other FunctionObserver instances.
        return obj instanceof Observer 
                && (obj instanceof FunctionAdapter)
                && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Hashing the same delegate that equals compares keeps equal observers in the same hash
        // bucket.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
