/*
 * Property delegate that creates a ViewBinding from the current view on first read and caches it
 * until clear is called. getValue asks viewProvider for the view and runs initializer on it. If
 * either returns null, getValue returns null and caches nothing, so the next read tries again.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class LazyViewBinding implements ReadOnlyProperty, Clearable {

    public ViewBinding cachedValue;

    public final Function1 initializer;

    public final Function0 viewProvider;

    public LazyViewBinding(Function1 initializer, Function0 viewProvider) {
        this.initializer = initializer;
        this.viewProvider = viewProvider;
    }

    /**
     * Without this, a read after the view is rebuilt would return the binding of the old view.
     */
    @Override
    public void clear() {
        this.cachedValue = null;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        ViewBinding binding = this.cachedValue;
        if (binding != null) {
            return binding;
        }
        View view = (View) this.viewProvider.invoke();
        if (view != null) {
            Function1 initializer = this.initializer;
            ViewBinding created = (ViewBinding) initializer.invoke(view);
            if (created != null) {
                this.cachedValue = created;
                return created;
            }
        }
        return null;
    }
}
