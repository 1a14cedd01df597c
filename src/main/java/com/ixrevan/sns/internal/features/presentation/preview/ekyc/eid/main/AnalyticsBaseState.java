/*
 * Base for eID view states that carries an analytics wrapper, which is set once at construction.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.presentation.base.ViewState;

public abstract class AnalyticsBaseState extends ViewState {
    public final AnalyticsWrapper analyticsWrapper;

    public AnalyticsBaseState(AnalyticsWrapper analyticsWrapper) {
        this.analyticsWrapper = analyticsWrapper;
    }
}
