package com.ixrevan.sns.databinding;

import android.view.ViewGroup;
import android.webkit.WebView;

/** The views of sns_sumsubid_state_webview (the web page), by hand in the form the view binding tools make. */
public final class SnsSumsubidStateWebviewBinding {
    public final ViewGroup root;
    public final WebView webView;

    public SnsSumsubidStateWebviewBinding(ViewGroup root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
