package com.ixrevan.sns.internal.core.presentation.screen.base;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.internal.core.presentation.android.Reflections;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Destination;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Screen2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The stack of screens, kept in saved state under the "screenStack" key.
 */
public final class ScreenStack {

    /**
     * Reflection metadata for the "screens" property, whose getter is getScreens.
     */
    public static final KProperty[] delegatedProperties = {Reflections.propertyOf(ScreenStack.class, "screens",
            "getScreens()Ljava/util/List;", 0)};

    public final PersistedValue screenStack;
    public final StateFlow screensFlow;

    public ScreenStack(SavedStateHandle savedState) {
        // persist is false, so a missing entry yields the empty list without writing it back; nothing is
        // stored until update runs.
        this.screenStack = new PersistedValue(savedState, "screenStack", CollectionsKt.emptyList(), false);
        // Uses the same "screenStack" key and default as screenStack, so both refer to one saved
        // entry.
        this.screensFlow = savedState.getStateFlow("screenStack", CollectionsKt.emptyList());
    }

    public void update(Function1 function) {
        // Every mutation goes through here. The function gets the current stack, and its result is
        // handed to storage.set under the same key.
        List list = (List) function.invoke(getScreens());
        this.screenStack.storage.set(this.screenStack.key, list);
    }

    public List getScreens() {
        return (List) this.screenStack.resolve();
    }

    public void pop() {
        // If lastOrNull yields null, return before update so nothing is written.
        if (CollectionsKt.lastOrNull(getScreens()) == null) {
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
        return list.isEmpty() ? CollectionsKt.listOf(screen) : append(screen, toMutableList(list));
    }

    public static List append(Parcelable screen, List list) {
        return CollectionsKt.plus((Collection) list, (Object) screen);
    }

    public static List sliceAfter(Parcelable screen, List list) {
        int indexOf = list.indexOf(screen);
        if (indexOf == -1) {
            // If the destination is not on the stack, the stack restarts with it as its only
            // entry.
            return CollectionsKt.listOf(screen);
        }
        // The count past the match goes to take; a match at index 2 passes 3.
        return CollectionsKt.take(list, indexOf + 1);
    }

    public static List toMutableList(List list) {
        return CollectionsKt.dropLast(list, 1);
    }
}
