/*
 * Holds the full UI state of the e-sign screen: the active ESignView, the main button's text and
 * enabled flag, an optional analytics event and a loading flag. copy$default derives new states
 * from an old one through a bit mask. UpdateViewStateLambda uses it to change buttonEnabled and
 * isLoading while keeping everything else. equals and hashCode cover all five values, so any
 * single change produces an unequal state.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import com.ixrevan.sns.core.presentation.base.ViewState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ESignViewState extends ViewState {

    /** The page before the e-signature is loaded: no fields yet. */
    public static final ESignView Default = new DataView(java.util.Collections.emptyList());

    @NotNull
    public final ESignView view;

    @Nullable
    public final String button;
    public final boolean buttonEnabled;

    @Nullable
    public final AnalyticsEvent analytics;
    public final boolean isLoading;

    public ESignViewState(@NotNull ESignView view, @Nullable String str, boolean z, @Nullable AnalyticsEvent analyticsEvent, boolean z2) {
        this.view = view;
        this.button = str;
        this.buttonEnabled = z;
        this.analytics = analyticsEvent;
        this.isLoading = z2;
    }

    // Each set bit of the mask keeps the matching value of the source state; the button is always kept.
    public static ESignViewState copy$default(ESignViewState eSignViewState, ESignView view, boolean z, AnalyticsEvent analyticsEvent, boolean z2, int i) {
        // Bit 1 keeps the old view. When the bit is clear, the passed view is used, and it must
        // then be non-null because the constructor requires one.
        if ((i & 1) != 0) {
            view = eSignViewState.view;
        }
        String str = eSignViewState.button;
        // Bits 4, 8 and 16 keep buttonEnabled, analytics and isLoading in turn. For example, mask
        // 29 (1 + 4 + 8 + 16) copies every value into a new instance, while mask 0 takes
        // everything from the arguments except the button.
        if ((i & 4) != 0) {
            z = eSignViewState.buttonEnabled;
        }
        if ((i & 8) != 0) {
            analyticsEvent = eSignViewState.analytics;
        }
        if ((i & 16) != 0) {
            z2 = eSignViewState.isLoading;
        }
        return new ESignViewState(view, str, z, analyticsEvent, z2);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ESignViewState)) {
            return false;
        }
        ESignViewState eSignViewState = (ESignViewState) other;
        return Intrinsics.areEqual(this.view, eSignViewState.view) && Intrinsics.areEqual(this.button, eSignViewState.button) && this.buttonEnabled == eSignViewState.buttonEnabled && Intrinsics.areEqual(this.analytics, eSignViewState.analytics) && this.isLoading == eSignViewState.isLoading;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.view.hashCode() * 31;
        String str = this.button;
        // Fields are folded in declaration order, multiplying by 31 between each. The first
        // boolean goes through HashHelper.hashBoolean and the last uses Boolean.hashCode, which
        // gives 1231 for true and 1237 for false.
        int iA = (((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.buttonEnabled)) * 31;
        AnalyticsEvent analyticsEvent = this.analytics;
        return Boolean.hashCode(this.isLoading) + ((iA + (analyticsEvent != null ? analyticsEvent.hashCode() : 0)) * 31);
    }

    @NotNull
    @Override
    public final String toString() {
        ESignView view = this.view;
        String str = this.button;
        boolean z = this.buttonEnabled;
        AnalyticsEvent analyticsEvent = this.analytics;
        boolean z2 = this.isLoading;
        // The text form is labelled SNSESignViewState, not the class name. Searches in logs need
        // that prefix.
        StringBuilder sb = new StringBuilder("SNSESignViewState(view=");
        sb.append(view);
        sb.append(", button=");
        sb.append(str);
        sb.append(", buttonEnabled=");
        sb.append(z);
        sb.append(", analytics=");
        sb.append(analyticsEvent);
        sb.append(", isLoading=");
        return sb.append(z2).append(")").toString();
    }
}
