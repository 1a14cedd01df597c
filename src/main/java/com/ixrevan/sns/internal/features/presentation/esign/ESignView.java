package com.ixrevan.sns.internal.features.presentation.esign;

/**
 * The page that the e-sign screen shows (ESignViewState.view): DataView, DocumentsView or OtpView.
 */
public abstract class ESignView {
}
