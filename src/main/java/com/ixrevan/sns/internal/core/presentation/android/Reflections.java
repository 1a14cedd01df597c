/*
 * Builds Kotlin property-reference objects from a class, a property name and a getter signature;
 * these fill the delegatedProperties arrays.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public abstract class Reflections {
    public static KProperty1 propertyOf(Class clazz, String name, String signature, int flags) {
        PropertyReference1Impl reference = new PropertyReference1Impl(clazz, name, signature, flags);
        return reference;
    }
}
