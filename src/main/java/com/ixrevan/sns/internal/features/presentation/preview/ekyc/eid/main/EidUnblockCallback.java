package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidCallback;

import de.authada.library.api.unblock.UnblockerCallback;

/**
 * Hears how the card took the PUK of a PinUnblock.
 */
public interface EidUnblockCallback extends UnblockerCallback, EidCallback {
}
