package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

/**
 * Hears how the card took the PIN of a PinAuthentication.
 */
public interface PinAuthenticationCallback extends EidCallback {
}
