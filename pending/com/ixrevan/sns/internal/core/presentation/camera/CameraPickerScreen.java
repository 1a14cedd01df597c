/*
 * Screen node that listens at activity level for the camera picker's fragment result under
 * REQUEST_CAMERA_PICKER and passes one DocumentPickerResult to the supplied callback. The listener
 * is registered once the host screen's view exists and is bound to that view's lifecycle owner, so
 * it goes away when the view is destroyed.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import android.os.Bundle;

import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.core.presentation.base.ResultChecks;
import com.ixrevan.sns.internal.core.common.BundleUtils;
import com.ixrevan.sns.internal.core.presentation.common.DocumentPickerDelegate;
import com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode;
import com.ixrevan.sns.internal.features.data.model.common.DocumentList;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.ListHelper;

public final class CameraPickerScreen extends ScreenLifecycleNode {
    public final Function1 onResult;
    /**
     * Returned as the log prefix for this node's messages.
     */
    public final String tag = "CameraPicker";

    public CameraPickerScreen(DocumentPickerDelegate documentPickerDelegate, Function1 function1) {
        super(documentPickerDelegate.screen, documentPickerDelegate);
        this.onResult = function1;
    }

    /**
     * Ignores bundles that fail ResultChecks.hasResult; otherwise it reads both the single result
     * and the list result. Example: a list of two documents yields its first entry even when a
     * single result is present. An empty or absent list keeps the single result. If both are
     * absent, the callback is not invoked.
     */
    public static final void onPickerResult(CameraPickerScreen cameraPickerScreen, String str, Bundle bundle) {
        BaseViewModel2.Companion.getClass();
        if (ResultChecks.hasResult(bundle)) {
            DocumentPickerResult documentPickerResult = (DocumentPickerResult) BundleUtils.getParcelable(bundle, "DOCUMENT_RESULT", DocumentPickerResult.class, null);
            DocumentList documentList = (DocumentList) BundleUtils.getParcelable(bundle, "DOCUMENT_RESULTS", DocumentList.class, null);
            // A multi-document result takes precedence with its first entry.
            if (documentList != null) {
                List list = documentList.documents;
                if (list != null) {
                    DocumentPickerResult firstResult = (DocumentPickerResult) ListHelper.firstOrNull(list);
                    if (firstResult != null) {
                        documentPickerResult = firstResult;
                    }
                }
            }
            if (documentPickerResult != null) {
                cameraPickerScreen.onResult.invoke(documentPickerResult);
            }
        }
    }

    @Override
    public final String getLogPrefix() {
        return this.tag;
    }

    @Override
    public final void afterCreateView() {
        // Registered on the activity's fragment manager, so results set there by any fragment
        // under this key arrive here; registering again for the same key replaces the earlier
        // listener.
        this.screen.requireActivity().getSupportFragmentManager().setFragmentResultListener("REQUEST_CAMERA_PICKER", this.screen.getViewLifecycleOwner(), (requestKey, result) -> onPickerResult(this, requestKey, result));
    }
}
