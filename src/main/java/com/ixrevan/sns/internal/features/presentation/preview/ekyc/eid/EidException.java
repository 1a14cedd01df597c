package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

/**
 * An eID failure that the screen reports.
 */
public class EidException extends Exception {
    public EidException(String message, Throwable cause) {
        super(message, cause);
    }
}
