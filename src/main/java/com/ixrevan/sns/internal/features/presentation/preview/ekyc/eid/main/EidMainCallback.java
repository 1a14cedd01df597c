package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidCallback;

import de.authada.library.api.authentication.AuthenticationCallback;

/**
 * Hears how the card took a PinChange.
 */
public interface EidMainCallback extends AuthenticationCallback, EidCallback {
}
