/*
 * Routes a fragment result, a request key and a Bundle, to one of four static handlers on
 * BaseDocumentFragment, chosen by the case id fixed at construction, so one class can serve
 * several result registrations.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import android.os.Bundle;

import unnamed.ResultCallback;

public final class BundleResultListener implements ResultCallback {
    public final int caseId;
    public final BaseDocumentFragment fragment;

    public BundleResultListener(BaseDocumentFragment baseDocumentFragment, int i) {
        this.caseId = i;
        this.fragment = baseDocumentFragment;
    }

    @Override
    public final void onResult(String str, Bundle bundle) {
        int i = this.caseId;
        BaseDocumentFragment baseDocumentFragment = this.fragment;
        // Cases 0, 1 and 2 pick the primary, secondary and tertiary handler; any other id, e.g. 7,
        // falls to onFallbackResult.
        switch (i) {
            case 0:
                BaseDocumentFragment.onPrimaryResult(baseDocumentFragment, str, bundle);
                return;
            case 1:
                BaseDocumentFragment.onSecondaryResult(baseDocumentFragment, str, bundle);
                return;
            case 2:
                BaseDocumentFragment.onTertiaryResult(baseDocumentFragment, str, bundle);
                return;
            default:
                BaseDocumentFragment.onFallbackResult(baseDocumentFragment, str, bundle);
                return;
        }
    }
}
