/*
 * A UI event asking the screen to display an image file under a document name. It carries both
 * values and compares them as a pair.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import java.io.File;

import com.ixrevan.sns.core.presentation.base.UiEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class OpenImage implements UiEvent {
    
    @NotNull
    public final File file;
    
    @NotNull
    public final String docName;

    public OpenImage(@NotNull File file, @NotNull String str) {
        this.file = file;
        this.docName = str;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenImage)) {
            return false;
        }
        OpenImage openImage = (OpenImage) obj;
        return Intrinsics.areEqual(this.file, openImage.file) && Intrinsics.areEqual(this.docName, openImage.docName);
    }

    @Override
    public final int hashCode() {
        // Computed as the file hash times 31 plus the name hash. java.io.File hashes and compares
        // by path, so two events with the same path and name are equal even if the file's contents
        // differ.
        return this.docName.hashCode() + (this.file.hashCode() * 31);
    }

    @NotNull
    @Override
    public final String toString() {
        File file = this.file;
        String str = this.docName;
        return "OpenImage(file=" + file + ", docName=" + str + ")";
    }
}
