package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

/**
 * A request to the eID library (start, PIN, PIN change, unblock), with its callbacks.
 */
public abstract class EidAction {
}
