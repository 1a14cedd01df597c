/*
 * Inflates the web-view layout into the given parent and returns a binding that wraps the parent
 * and its single WebView. It fails with that view's resource name if the view is absent, or with
 * "parent" when no parent is given.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.databinding.SnsSumsubidStateWebviewBinding;

import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WebviewBindingInflater extends FunctionReferenceImpl implements Function2 {
    public static final WebviewBindingInflater INSTANCE = new WebviewBindingInflater();

    public WebviewBindingInflater() {
        // Arity 2 and the inflate signature describe the binding method that this function object
        // stands for.
        super(2, SnsSumsubidStateWebviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/ixrevan/sns/databinding/SnsSumsubidStateWebviewBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.sns_sumsubid_state_webview, viewGroup);
            int i = R.id.sns_webview;
            WebView webView = (WebView) ViewBindings.findChildViewById(viewGroup, i);
            if (webView != null) {
                return new SnsSumsubidStateWebviewBinding(viewGroup, webView);
            }
            // Only sns_webview can be missing here, so the message always names it.
            throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }
}
