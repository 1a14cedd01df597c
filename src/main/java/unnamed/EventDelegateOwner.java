package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/** Owns the delegate for its eventTarget property; properties[0] names that property. */
public class EventDelegateOwner {
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(EventDelegateOwner.class, "eventTarget", "getEventTarget()Lunnamed/EventTarget;", 0))};
    public final ValueDelegate eventDelegate = new ValueDelegate(null);
}
