/*
 * Property delegate that finds a view by viewId inside the view from viewProvider and caches the
 * match until clear is called. When the provider returns null, or no view with that id is found,
 * getValue returns null without caching, so a later read repeats the lookup.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ViewByIdDelegate implements ReadOnlyProperty, Clearable {

    public View cachedView;
    public final int viewId;

    public final Function0 viewProvider;

    public ViewByIdDelegate(int i, Function0 viewProvider) {
        this.viewId = i;
        this.viewProvider = viewProvider;
    }

    @Override
    public void clear() {
        this.cachedView = null;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        View view = this.cachedView;
        if (view != null) {
            return view;
        }
        View view2 = (View) this.viewProvider.invoke();
        if (view2 != null) {
            View findViewById = view2.findViewById(this.viewId);
            if (findViewById != null) {
                this.cachedView = findViewById;
                return findViewById;
            }
            return null;
        }
        return null;
    }
}
