/*
 * The exit survey state after completion. It holds an optional success text and the set of
 * selected option strings, and compares both as values.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuccessState extends ExitSurveyState {

    @Nullable
    public final String successText;

    /**
     * Kept as passed in, so later changes to the set alter this state's equality and hash.
     */
    @NotNull
    public final Set<String> selectedOptions;

    public SuccessState(@Nullable String str, @NotNull Set<String> set) {
        this.successText = str;
        this.selectedOptions = set;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) other;
        return Objects.equals(this.successText, successState.successText) && Objects.equals(this.selectedOptions, successState.selectedOptions);
    }

    @Override
    public final int hashCode() {
        String str = this.successText;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        // The result is the successText hash times 31 plus the set hash. Set.hashCode sums element
        // hashes and gives 0 for an empty set, so a null text with no options hashes to 0.
        return this.selectedOptions.hashCode() + iHashCode;
    }

    @NotNull
    @Override
    public final String toString() {
        String str = this.successText;
        Set<String> set = this.selectedOptions;
        // The text form is labelled Success( rather than the class name.
        StringBuilder sb = new StringBuilder("Success(successText=");
        sb.append(str);
        sb.append(", selectedOptions=");
        sb.append(set);
        sb.append(")");
        return sb.toString();
    }
}
