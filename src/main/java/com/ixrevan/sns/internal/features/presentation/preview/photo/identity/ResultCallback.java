/*
 * A fragment-result listener that forwards each result key and bundle to one of two static
 * handlers on DocCaptureFragment. The handler is chosen by a kind code given at construction.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class ResultCallback implements FragmentResultListener {
    /**
     * Fixed when the object is built, so a given instance sends every result it receives to the
     * same handler.
     */
    public final int kind;
    public final DocCaptureFragment fragment;

    public ResultCallback(DocCaptureFragment docCaptureFragment, int kind) {
        this.kind = kind;
        this.fragment = docCaptureFragment;
    }

    // kind 0 routes to the eKYC result handler, any other value to the selector result handler
    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        int kind = this.kind;
        DocCaptureFragment docCaptureFragment = this.fragment;
        switch (kind) {
            case 0:
                // The handlers are static, so the fragment is passed in explicitly along with the
                // result key and bundle.
                DocCaptureFragment.onEkycResult(docCaptureFragment, str, bundle);
                return;
            default:
                DocCaptureFragment.onSelectorResult(docCaptureFragment, str, bundle);
                return;
        }
    }
}
