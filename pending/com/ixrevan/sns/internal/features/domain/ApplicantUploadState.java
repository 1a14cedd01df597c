/*
 * Keeps the locals of DocumentsUploader.uploadDocument alive across a suspension: the upload item,
 * applicant, applicant id and uploader sit in public fields. On resume, invokeSuspend stores the
 * incoming value in result, sets the sign bit of labelBits, and calls uploadDocument again with
 * this object and a null argument, so the saved fields carry the state instead.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;


public final class ApplicantUploadState extends ContinuationImpl {
    public UploadItem state;
    public Applicant applicant;
    public String applicantId;
    public DocumentsUploader store;
    public Object result;
    public int labelBits;
    public final DocumentsUploader owner;

    public ApplicantUploadState(DocumentsUploader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return DocumentsUploader.uploadDocument(this.owner, null, this);
    }
}
