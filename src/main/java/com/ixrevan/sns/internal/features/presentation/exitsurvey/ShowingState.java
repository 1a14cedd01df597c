/*
 * The exit survey state while the survey is shown. It carries the optional continue and skip
 * labels and a buttonEnabled flag, and compares all three as values.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShowingState extends ExitSurveyState {

    @Nullable
    public final String continueText;

    @Nullable
    public final String skipText;
    public final boolean buttonEnabled;

    /**
     * The argument order differs from the field order: the flag sits between the two labels.
     * Swapping the two strings at a call site still compiles, so check the order when editing
     * callers.
     */
    public ShowingState(@Nullable String str, boolean z, @Nullable String str2) {
        this.continueText = str;
        this.skipText = str2;
        this.buttonEnabled = z;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowingState)) {
            return false;
        }
        ShowingState showingState = (ShowingState) other;
        return Objects.equals(this.continueText, showingState.continueText) && Objects.equals(this.skipText, showingState.skipText) && this.buttonEnabled == showingState.buttonEnabled;
    }

    @Override
    public final int hashCode() {
        String str = this.continueText;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.skipText;
        // The hash is (continueText * 31 + skipText) * 31 + Boolean.hashCode(buttonEnabled), with
        // nulls counted as 0. For example, two states with both labels null hash to 1231 and 1237,
        // which differ by 6.
        return Boolean.hashCode(this.buttonEnabled) + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @NotNull
    @Override
    public final String toString() {
        String str = this.continueText;
        String str2 = this.skipText;
        boolean z = this.buttonEnabled;
        // The text form starts with Showing( rather than the class name.
        return "Showing(continueText=" + str + ", skipText=" + str2 + ", buttonEnabled=" + z + ")";
    }
}
