/*
 * Chrome client for the web flow that turns new-window requests into events and handles camera
 * permission. onCreateWindow reads the URL under the touch point, maps it through the view model's
 * urlToEvent and sends the result to the renderer's eventSink; it never opens a window itself.
 * Camera requests are stored in the renderer's pendingRequest and dataProvider is invoked, while
 * all other requests are denied. A cancel invokes stateProvider and then clears the pending
 * request.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import android.os.Message;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdLogger;
import com.ixrevan.sns.internal.features.presentation.sumsubid.WebState;

import java.lang.ref.WeakReference;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class SumsubIdWebChromeClient extends WebChromeClient {
    public final SumsubIdRenderer host;
    public final WebState viewModel;

    public SumsubIdWebChromeClient(SumsubIdRenderer sumsubIdRenderer, WebState webState) {
        this.host = sumsubIdRenderer;
        this.viewModel = webState;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        String extra;
        if (webView != null) {
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (hitTestResult != null && (extra = hitTestResult.getExtra()) != null) {
                this.host.eventSink.invoke(this.viewModel.urlToEvent.invoke(extra));
            }
        }
        // Returning false tells WebView that no window was created, so the link is handled only
        // through the emitted event.
        return false;
    }

    @Override // android.webkit.WebChromeClient
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        String[] resources = permissionRequest.getResources();
        SumsubIdLogger.log("Got permission request from web view: " + String.valueOf(resources != null ? Arrays.toString(resources) : null));
        if (ArraysKt.contains(permissionRequest.getResources(), "android.webkit.resource.VIDEO_CAPTURE")) {
            // Held weakly so the renderer does not keep a request alive after WebView drops it;
            // whoever later answers it must allow for a cleared reference.
            this.host.pendingRequest = new WeakReference<>(permissionRequest);
            this.host.dataProvider.invoke();
        } else {
            // Any request that includes video capture reaches the branch above, even when it also
            // asks for other resources.
            permissionRequest.deny();
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        String[] resources = permissionRequest.getResources();
        SumsubIdLogger.log("Permission request was canceled: " + (resources != null ? Arrays.toString(resources) : null));
        this.host.stateProvider.invoke();
        this.host.pendingRequest = null;
    }
}
