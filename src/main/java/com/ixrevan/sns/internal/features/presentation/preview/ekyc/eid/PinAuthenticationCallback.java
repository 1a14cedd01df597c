package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

import de.authada.library.api.authentication.AuthenticationCallback;

/**
 * Hears how the card took the PIN of a PinAuthentication.
 */
public interface PinAuthenticationCallback extends AuthenticationCallback, EidCallback {
}
