/*
 * Immutable snapshot of what an upload screen shows. It holds title texts, up to two file slots,
 * two buttons with their enabled flags, the action tied to the examples button, example content,
 * field labels and progress captions. It extends ViewState and adds only value semantics: equals,
 * hashCode and toString each cover all nineteen fields in the same sequence. A new field has to be
 * added to the constructor and to all three methods together. Otherwise states that look the same
 * stop comparing or hashing consistently.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import com.ixrevan.sentry.android.HashCodes;
import com.ixrevan.sns.core.presentation.base.ViewState;


public final class DocUploadViewState extends ViewState {
    public final CharSequence addFile;
    public final CharSequence documentLabel;
    /**
     * Hashed without a null check, so a state built with a null action throws from hashCode.
     */
    public final ShowMoreExamplesIntent exampleButtonAction;
    /**
     * Typed as a raw List even though the constructor requires an ArrayList; this class does not
     * fix the element type.
     */
    public final List<CharSequence> exampleText;
    public final CharSequence exampleTitle;
    public final boolean examplesButtonEnabled;
    public final CharSequence examplesButtonTitle;
    public final CharSequence fileFormats;
    /**
     * Dereferenced without a null check in hashCode, so it must be non-null; file2 may be null and
     * then hashes as 0.
     */
    public final FileState file1;
    public final FileState file2;
    public final CharSequence optionalAddFile;
    public final CharSequence optionalDocumentLabel;
    public final CharSequence optionalSuffix;
    /**
     * primaryButtonEnabled and examplesButtonEnabled are the only boolean fields, and they are the
     * ones mixed in through HashCodes.combine.
     */
    public final boolean primaryButtonEnabled;
    public final CharSequence primaryButtonTitle;
    public final CharSequence processing;
    public final CharSequence subtitle;
    public final CharSequence title;
    public final CharSequence uploading;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocUploadViewState)) {
            return false;
        }
        DocUploadViewState docUploadViewState = (DocUploadViewState) obj;
        return Intrinsics.areEqual(this.title, docUploadViewState.title) && Intrinsics.areEqual(this.subtitle, docUploadViewState.subtitle) && Intrinsics.areEqual(this.file1, docUploadViewState.file1) && Intrinsics.areEqual(this.file2, docUploadViewState.file2) && Intrinsics.areEqual(this.primaryButtonTitle, docUploadViewState.primaryButtonTitle) && this.primaryButtonEnabled == docUploadViewState.primaryButtonEnabled && Intrinsics.areEqual(this.examplesButtonTitle, docUploadViewState.examplesButtonTitle) && this.examplesButtonEnabled == docUploadViewState.examplesButtonEnabled && Intrinsics.areEqual(this.exampleButtonAction, docUploadViewState.exampleButtonAction) && Intrinsics.areEqual(this.exampleTitle, docUploadViewState.exampleTitle) && Intrinsics.areEqual(this.exampleText, docUploadViewState.exampleText) && Intrinsics.areEqual(this.documentLabel, docUploadViewState.documentLabel) && Intrinsics.areEqual(this.optionalDocumentLabel, docUploadViewState.optionalDocumentLabel) && Intrinsics.areEqual(this.addFile, docUploadViewState.addFile) && Intrinsics.areEqual(this.optionalAddFile, docUploadViewState.optionalAddFile) && Intrinsics.areEqual(this.optionalSuffix, docUploadViewState.optionalSuffix) && Intrinsics.areEqual(this.fileFormats, docUploadViewState.fileFormats) && Intrinsics.areEqual(this.uploading, docUploadViewState.uploading) && Intrinsics.areEqual(this.processing, docUploadViewState.processing);
    }

    @Override
    public int hashCode() {
        CharSequence title = this.title;
        int processingHash = 0;
        int titleHash = (title == null ? 0 : title.hashCode()) * 31;
        CharSequence subtitle = this.subtitle;
        int file1Hash = (((titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31) + this.file1.hashCode()) * 31;
        FileState file2 = this.file2;
        int file2Hash = (file1Hash + (file2 == null ? 0 : file2.hashCode())) * 31;
        CharSequence primaryButtonTitle = this.primaryButtonTitle;
        // The running value times 31 goes into HashCodes.combine together with the flag, and the
        // result continues the chain.
        int primaryButtonHash = HashCodes.combine(this.primaryButtonEnabled, (file2Hash + (primaryButtonTitle == null ? 0 : primaryButtonTitle.hashCode())) * 31, 31);
        CharSequence examplesButtonTitle = this.examplesButtonTitle;
        int examplesButtonHash = HashCodes.combine(this.examplesButtonEnabled, (primaryButtonHash + (examplesButtonTitle == null ? 0 : examplesButtonTitle.hashCode())) * 31, 31);
        int exampleButtonActionHash = (examplesButtonHash + this.exampleButtonAction.hashCode()) * 31;
        CharSequence exampleTitle = this.exampleTitle;
        int exampleTitleHash = (exampleButtonActionHash + (exampleTitle == null ? 0 : exampleTitle.hashCode())) * 31;
        List exampleText = this.exampleText;
        int exampleTextHash = (exampleTitleHash + (exampleText == null ? 0 : exampleText.hashCode())) * 31;
        CharSequence documentLabel = this.documentLabel;
        int documentLabelHash = (exampleTextHash + (documentLabel == null ? 0 : documentLabel.hashCode())) * 31;
        CharSequence optionalDocumentLabel = this.optionalDocumentLabel;
        int optionalDocumentLabelHash = (documentLabelHash + (optionalDocumentLabel == null ? 0 : optionalDocumentLabel.hashCode())) * 31;
        CharSequence addFile = this.addFile;
        int addFileHash = (optionalDocumentLabelHash + (addFile == null ? 0 : addFile.hashCode())) * 31;
        CharSequence optionalAddFile = this.optionalAddFile;
        int optionalAddFileHash = (addFileHash + (optionalAddFile == null ? 0 : optionalAddFile.hashCode())) * 31;
        CharSequence optionalSuffix = this.optionalSuffix;
        int optionalSuffixHash = (optionalAddFileHash + (optionalSuffix == null ? 0 : optionalSuffix.hashCode())) * 31;
        CharSequence fileFormats = this.fileFormats;
        int fileFormatsHash = (optionalSuffixHash + (fileFormats == null ? 0 : fileFormats.hashCode())) * 31;
        CharSequence uploading = this.uploading;
        int uploadingHash = (fileFormatsHash + (uploading == null ? 0 : uploading.hashCode())) * 31;
        CharSequence processing = this.processing;
        // processing is added last and not multiplied, so it shifts the final hash by exactly its
        // own hash; a processing of "a" adds 97.
        if (processing != null) {
            processingHash = processing.hashCode();
        }
        return uploadingHash + processingHash;
    }

    @Override
    public String toString() {
        CharSequence title = this.title;
        CharSequence subtitle = this.subtitle;
        FileState file1 = this.file1;
        FileState file2 = this.file2;
        CharSequence primaryButtonTitle = this.primaryButtonTitle;
        boolean primaryButtonEnabled = this.primaryButtonEnabled;
        CharSequence examplesButtonTitle = this.examplesButtonTitle;
        boolean examplesButtonEnabled = this.examplesButtonEnabled;
        ShowMoreExamplesIntent exampleButtonAction = this.exampleButtonAction;
        CharSequence exampleTitle = this.exampleTitle;
        List exampleText = this.exampleText;
        CharSequence documentLabel = this.documentLabel;
        CharSequence optionalDocumentLabel = this.optionalDocumentLabel;
        CharSequence addFile = this.addFile;
        CharSequence optionalAddFile = this.optionalAddFile;
        CharSequence optionalSuffix = this.optionalSuffix;
        CharSequence fileFormats = this.fileFormats;
        CharSequence uploading = this.uploading;
        CharSequence processing = this.processing;
        return "DocUploadViewState(title=" + title + ", subtitle=" + subtitle + ", file1=" + file1 + ", file2=" + file2 + ", primaryButtonTitle=" + primaryButtonTitle + ", primaryButtonEnabled=" + primaryButtonEnabled + ", examplesButtonTitle=" + examplesButtonTitle + ", examplesButtonEnabled=" + examplesButtonEnabled + ", exampleButtonAction=" + exampleButtonAction + ", exampleTitle=" + exampleTitle + ", exampleText=" + exampleText + ", documentLabel=" + documentLabel + ", optionalDocumentLabel=" + optionalDocumentLabel + ", addFile=" + addFile + ", optionalAddFile=" + optionalAddFile + ", optionalSuffix=" + optionalSuffix + ", fileFormats=" + fileFormats + ", uploading=" + uploading + ", processing=" + processing + ")";
    }

    /**
     * Takes Strings and an ArrayList although the fields are CharSequence and List, so callers
     * cannot pass other kinds. Every argument is stored by reference as given.
     */
    public DocUploadViewState(String title, String subtitle, FileState file1, FileState file2, String primaryButtonTitle, boolean primaryButtonEnabled, String examplesButtonTitle, boolean examplesButtonEnabled, ShowMoreExamplesIntent exampleButtonAction, String exampleTitle, ArrayList<CharSequence> exampleText, String documentLabel, String optionalDocumentLabel, String addFile, String optionalAddFile, String optionalSuffix, String fileFormats, String uploading, String processing) {
        this.title = title;
        this.subtitle = subtitle;
        this.file1 = file1;
        this.file2 = file2;
        this.primaryButtonTitle = primaryButtonTitle;
        this.primaryButtonEnabled = primaryButtonEnabled;
        this.examplesButtonTitle = examplesButtonTitle;
        this.examplesButtonEnabled = examplesButtonEnabled;
        this.exampleButtonAction = exampleButtonAction;
        this.exampleTitle = exampleTitle;
        this.exampleText = exampleText;
        this.documentLabel = documentLabel;
        this.optionalDocumentLabel = optionalDocumentLabel;
        this.addFile = addFile;
        this.optionalAddFile = optionalAddFile;
        this.optionalSuffix = optionalSuffix;
        this.fileFormats = fileFormats;
        this.uploading = uploading;
        this.processing = processing;
    }
}
