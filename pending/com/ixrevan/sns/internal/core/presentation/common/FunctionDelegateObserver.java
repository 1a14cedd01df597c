/*
 * Adapts a Kotlin Function1 into an nm2 observer, and onChanged hands each value straight to that
 * function. Equality and hash code are taken from the wrapped function, so two wrappers around one
 * function count as equal.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import kotlin.jvm.functions.Function1;

import unnamed.bs1;
import unnamed.ge1;
import unnamed.nm2;
import unnamed.se1;

public final class FunctionDelegateObserver implements nm2, se1 {

    public final Function1 function;

    public FunctionDelegateObserver(Function1 function1) {
        this.function = function1;
    }

    /**
     * Equal only to objects that implement both nm2 and se1 and whose delegates bs1.d reports as
     * matching.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof nm2) && (obj instanceof se1) && bs1.d(getFunctionDelegate(), ((se1) obj).getFunctionDelegate());
    }

    @Override
    public final ge1 getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
