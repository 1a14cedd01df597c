package com.ixrevan.sns.internal.core.presentation.screen.base;

import android.os.Parcelable;

import com.ixrevan.sns.internal.core.presentation.android.Reflections;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Destination;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Screen2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.dk3;
import unnamed.i40;
import unnamed.j40;
import unnamed.nu0;
import unnamed.nw1;
import unnamed.uy3;

/**
 * The stack of screens, kept in saved state under the "screenStack" key.
 */
public final class ScreenStack {

    /**
     * Reflection metadata for the "screens" property, whose getter is getScreens.
     */
    public static final nw1[] delegatedProperties = {Reflections.property(ScreenStack.class, "screens",
            "getScreens()Ljava/util/List;", 0)};

    public final PersistedValue screenStack;
    public final uy3 screensFlow;

    public ScreenStack(dk3 savedState) {
        // persist is false, so a missing entry yields nu0.a without writing it back; nothing is
        // stored until update runs.
        this.screenStack = new PersistedValue(savedState, "screenStack", nu0.a, false);
        // Uses the same "screenStack" key and default as screenStack, so both refer to one saved
        // entry.
        this.screensFlow = savedState.c("screenStack", nu0.a);
    }

    public void update(Function1 function) {
        // Every mutation goes through here. The function gets the current stack, and its result is
        // handed to storage.d under the same key.
        List list = (List) function.invoke(getScreens());
        this.screenStack.storage.d(this.screenStack.key, list);
    }

    public List getScreens() {
        return (List) this.screenStack.resolve();
    }

    public void pop() {
        // If i40.K yields null, return before update so nothing is written.
        if (i40.K(getScreens()) == null) {
            return;
        }

        update(list -> toMutableList((List) list));
    }

    public void pushDestination(Destination destination) {
        update(list -> sliceAfter(destination, (List) list));
    }

    public void push(Screen2 screen2) {
        update(list -> append(screen2, (List) list));
    }

    public void replace(Screen2 screen2) {
        update(list -> appendOrCreate(screen2, (List) list));
    }

    public static List appendOrCreate(Parcelable screen, List list) {
        // An empty stack becomes a one-entry list; otherwise the screen is appended after
        // toMutableList.
        return list.isEmpty() ? j40.e(screen) : append(screen, toMutableList(list));
    }

    public static List append(Parcelable screen, List list) {
        return i40.L(list, screen);
    }

    public static List sliceAfter(Parcelable screen, List list) {
        int indexOf = list.indexOf(screen);
        if (indexOf == -1) {
            // If the destination is not on the stack, the stack restarts with it as its only
            // entry.
            return j40.e(screen);
        }
        // The count past the match goes to i40.Q; a match at index 2 passes 3.
        return i40.Q(list, indexOf + 1);
    }

    public static List toMutableList(List list) {
        return i40.y(list);
    }
}
