/*
 * Holds one photo page: its bitmap and file, its rotation and whether rotation is offered, the key
 * it uploads under, an error text and its upload state. All fields are final, so changes go
 * through the static copy. copy keeps photo, file, rotationAvailable and key, and takes rotation,
 * error and upload state from the source or from its arguments according to a bit mask. The
 * secondary constructor starts a page in the idle upload state and can clear key and error by
 * mask.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;


public final class PhotoDocument {

    public final Bitmap photo;

    public final File file;
    /**
     * Stored as given; nothing here limits its range.
     */
    public final int rotation;
    public final boolean rotationAvailable;

    public final String key;

    public final CharSequence error;

    /**
     * Must be non-null, as hashCode calls its hashCode directly; the secondary constructor
     * supplies DocumentUploadIdle.INSTANCE.
     */
    public final DocumentUploadState uploadState;

    public PhotoDocument(Bitmap photo, File file, int rotation, boolean rotationAvailable, String key, CharSequence error, DocumentUploadState uploadState) {
        this.photo = photo;
        this.file = file;
        this.rotation = rotation;
        this.rotationAvailable = rotationAvailable;
        this.key = key;
        this.error = error;
        this.uploadState = uploadState;
    }

    /**
     * Bits of {@code mask} select which values are taken from {@code photoDocument}:
     * 4 for the rotation, 0x20 for the error and 0x40 for the upload state.
     */
    public static PhotoDocument copy(PhotoDocument photoDocument, int rotation, CharSequence error, DocumentUploadState uploadState, int mask) {
        // Photo, file, rotationAvailable and key are always taken from the source; no mask bit
        // replaces them.
        Bitmap bitmap = photoDocument.photo;
        File file = photoDocument.file;
        int newRotation = (mask & 4) != 0 ? photoDocument.rotation : rotation;
        boolean rotationAvailable = photoDocument.rotationAvailable;
        String key = photoDocument.key;
        CharSequence newError = (mask & 0x20) != 0 ? photoDocument.error : error;
        DocumentUploadState newUploadState = (mask & 0x40) != 0 ? photoDocument.uploadState : uploadState;
        return new PhotoDocument(bitmap, file, newRotation, rotationAvailable, key, newError, newUploadState);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoDocument)) {
            return false;
        }
        PhotoDocument photoDocument = (PhotoDocument) obj;
        // Compares all seven fields. Error is a CharSequence, so a String and a Spanned with the
        // same text can still be unequal.
        return Intrinsics.areEqual(this.photo, photoDocument.photo) && Intrinsics.areEqual(this.file, photoDocument.file) && this.rotation == photoDocument.rotation && this.rotationAvailable == photoDocument.rotationAvailable && Intrinsics.areEqual(this.key, photoDocument.key) && Intrinsics.areEqual(this.error, photoDocument.error) && Intrinsics.areEqual(this.uploadState, photoDocument.uploadState);
    }

    /**
     * A 31-multiplier chain over the fields in declaration order. Null photo, file, key and error
     * count as 0, while uploadState must be non-null.
     */
    public int hashCode() {
        Bitmap bitmap = this.photo;
        int photoHash = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        File file = this.file;
        int fileHash = (photoHash + (file == null ? 0 : file.hashCode())) * 31;
        int rotationHash = (fileHash + Integer.hashCode(this.rotation)) * 31;
        int rotationAvailableHash = (rotationHash + Boolean.hashCode(this.rotationAvailable)) * 31;
        String str = this.key;
        int hashCode = (rotationAvailableHash + (str == null ? 0 : str.hashCode())) * 31;
        CharSequence charSequence = this.error;
        return this.uploadState.hashCode() + ((hashCode + (charSequence != null ? charSequence.hashCode() : 0)) * 31);
    }

    public String toString() {
        Bitmap bitmap = this.photo;
        File file = this.file;
        int rotation = this.rotation;
        boolean rotationAvailable = this.rotationAvailable;
        String str = this.key;
        CharSequence charSequence = this.error;
        DocumentUploadState uploadState = this.uploadState;
        StringBuilder sb = new StringBuilder();
        sb.append("PhotoDocument(photo=");
        sb.append(bitmap);
        sb.append(", file=");
        sb.append(file);
        sb.append(", rotation=");
        sb.append(rotation);
        sb.append(", rotationAvailable=");
        sb.append(rotationAvailable);
        sb.append(", key=");
        sb.append(str);
        sb.append(", error=");
        sb.append(charSequence);
        sb.append(", uploadState=");
        sb.append(uploadState);
        sb.append(")");
        return sb.toString();
    }

    /** Bits 0x10 and 0x20 of {@code mask} clear the key and the error respectively. */
    public PhotoDocument(Bitmap bitmap, File file, int rotation, boolean rotationAvailable, String key, CharSequence error, int mask) {
        // The upload state always starts as DocumentUploadIdle.INSTANCE; no argument of this
        // constructor sets it.
        this(bitmap, file, rotation, rotationAvailable, (mask & 0x10) != 0 ? null : key, (mask & 0x20) != 0 ? null : error, DocumentUploadIdle.INSTANCE);
    }
}
