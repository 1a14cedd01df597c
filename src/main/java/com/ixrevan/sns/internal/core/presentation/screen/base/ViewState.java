/*
 * UI state made of the current list of screens, compared by value.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import com.ixrevan.sns.core.presentation.base.UiState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState extends UiState implements ScreenUiState {

    public final List screenStack;

    public ViewState(List list) {
        this.screenStack = list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewState)) {
            return false;
        }
        ViewState other = (ViewState) o;
        // Delegates to List.equals, so the same screens in a different order give unequal states.
        if (!Intrinsics.areEqual(screenStack, other.screenStack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // List hashing depends on element order, which matches equals.
        return screenStack.hashCode();
    }

    @Override
    public final String toString() {
        return "ViewState(screenStack=" + screenStack + ")";
    }
}
