/*
 * Receives progress callbacks for one picked document and mirrors them into the owning
 * DocumentUploadTracker. Each callback logs under the "DocCapture" tag and writes a percentage
 * into the tracker's progressByDocument map keyed by the document. If a listener is registered, it
 * is then told the document's new state together with a fresh progressSnapshot.
 */
package com.ixrevan.sns.internal.features.domain;

import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;
import com.ixrevan.sns.internal.features.data.utils.UploadCallback;
import com.ixrevan.sns.internal.features.domain.documents.UploadCompleted;
import com.ixrevan.sns.internal.features.domain.documents.UploadInProgress;
import com.ixrevan.sns.internal.log.LogHolder;

import unnamed.kt;

public final class DocCaptureUploadListener implements UploadCallback {
    public final DocumentPickerResult document;
    public final DocumentUploadTracker owner;

    public DocCaptureUploadListener(DocumentPickerResult document, DocumentUploadTracker owner) {
        this.document = document;
        this.owner = owner;
    }

    public final String describe() {
        return this.document.type + ", side=" + this.document.side;
    }

    public final void onProgress(int progress) {
        LogHolder.instance.logger.d("DocCapture", describe() + ", uploaded progress=" + progress, null);
        // The map is updated before the listener runs, so the snapshot passed to it already
        // contains this progress.
        this.owner.progressByDocument.put(this.document, Integer.valueOf(progress));
        UploadStateListener listener = this.owner.listener;
        if (listener != null) {
            // Only an exact 100 reports UploadCompleted. For example, 40 reports new
            // UploadInProgress(40), and so would 99 or a value above 100.
            listener.onStateChanged(this.document, progress == 100 ? UploadCompleted.INSTANCE : new UploadInProgress(progress), this.owner.progressSnapshot());
        }
    }

    public final void onUploadFinished() {
        LogHolder.instance.logger.d("DocCapture", kt.g(describe(), ", upload finished"), null);
        // Completion forces the stored value to 100 whatever the last progress was, so a finish
        // without a 100 progress call still reads as complete in the snapshot.
        this.owner.progressByDocument.put(this.document, Integer.valueOf(100));
        UploadStateListener listener = this.owner.listener;
        if (listener != null) {
            listener.onStateChanged(this.document, UploadCompleted.INSTANCE, this.owner.progressSnapshot());
        }
    }
}
