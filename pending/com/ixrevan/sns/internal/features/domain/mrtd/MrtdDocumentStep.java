/*
 * Resumes a suspended MrtdStepOwner.processDocument call. Its typed fields hold room for the
 * document, its number, its birth and expiry dates, the remote config and a retry flag.
 * invokeSuspend stores the resumed value in result and calls processDocument again with this
 * object. Its return value passes through unwrapped.
 */
package com.ixrevan.sns.internal.features.domain.mrtd;

import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument;

import unnamed.ContinuationImplBase;

/** Continuation state for {@link MrtdStepOwner#processDocument}. */
public final class MrtdDocumentStep extends ContinuationImplBase {
    public String birthDate;
    public RemoteDocument config;
    public Document document;
    public String documentNumber;
    public String expiryDate;
    public boolean isRetry;
    public final MrtdStepOwner owner;
    public Object result;
    public int label;

    public MrtdDocumentStep(MrtdStepOwner mrtdStepOwner, ContinuationImplBase continuationImplBase) {
        super(continuationImplBase);
        this.owner = mrtdStepOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processDocument(null, null, null, null, false, null, this);
    }
}
