/*
 * Immutable value describing one slot: its photo document and its enabled, optional and clickable
 * flags, with field-wise equals, hashCode and toString.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.jvm.internal.Intrinsics;
import com.ixrevan.sentry.android.HashCodes;
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument;


public final class FileState {
    public final PhotoDocument doc;
    public final boolean isClickable;
    public final boolean isEnabled;
    public final boolean isOptional;

    /**
     * The argument order is enabled, optional, clickable, which differs from the field declaration
     * order; swapping two booleans at a call site compiles without complaint.
     */
    public FileState(PhotoDocument photoDocument, boolean isEnabled, boolean isOptional, boolean isClickable) {
        this.doc = photoDocument;
        this.isEnabled = isEnabled;
        this.isOptional = isOptional;
        this.isClickable = isClickable;
    }

    /** The slot's title: the name of the page's file, null while the slot is empty. */
    public final CharSequence getTitle() {
        return this.doc != null && this.doc.file != null ? this.doc.file.getName() : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileState)) {
            return false;
        }
        FileState fileState = (FileState) obj;
        return Intrinsics.areEqual(this.doc, fileState.doc) && this.isEnabled == fileState.isEnabled && this.isOptional == fileState.isOptional && this.isClickable == fileState.isClickable;
    }

    @Override
    public int hashCode() {
        PhotoDocument photoDocument = this.doc;
        return Boolean.hashCode(this.isClickable) + HashCodes.combine(this.isOptional, HashCodes.combine(this.isEnabled, (photoDocument == null ? 0 : photoDocument.hashCode()) * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "FileState(doc=" + this.doc + ", isEnabled=" + this.isEnabled + ", isOptional=" + this.isOptional + ", isClickable=" + this.isClickable + ")";
    }
}
