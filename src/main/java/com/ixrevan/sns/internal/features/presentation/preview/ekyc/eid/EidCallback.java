package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

/**
 * Hears the outcome of an eID action.
 */
public interface EidCallback {
}
