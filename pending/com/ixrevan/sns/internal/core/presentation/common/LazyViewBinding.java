package com.ixrevan.sns.internal.core.presentation.common;

import android.view.View;

import kotlin.jvm.functions.Function1;

import unnamed.aa3;
import unnamed.mm4;
import unnamed.nw1;
import unnamed.vd1;

/**
 * Builds a binding from the provider's view on first access and caches it until clear().
 */
public final class LazyViewBinding implements aa3, ViewDelegate {

    public mm4 cachedValue;

    public final Function1 initializer;

    public final vd1 viewProvider;

    public LazyViewBinding(Function1 initializer, vd1 viewProvider) {
        this.initializer = initializer;
        this.viewProvider = viewProvider;
    }

    @Override
    public void clear() {
        this.cachedValue = null;
    }

    @Override
    public Object getValue(Object thisRef, nw1 property) {
        mm4 binding = this.cachedValue;
        if (binding != null) {
            return binding;
        }
        View view = (View) this.viewProvider.invoke();
        if (view != null) {
            Function1 initializer = this.initializer;
            mm4 created = (mm4) initializer.invoke(view);
            if (created != null) {
                this.cachedValue = created;
                return created;
            }
        }
        // Nothing is cached when the view is missing or the initializer yields null, so the next
        // access tries again.
        return null;
    }
}
