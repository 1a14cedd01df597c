/*
 * Static checks on whether a document source counts as double sided. An explicit single-sided
 * selection ends the check with false. Otherwise the remote list is consulted, but only when
 * isUploadAllowed is false. The documents carrying none of DocumentSideRules.matchingTags are
 * counted, and more than one means double sided.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelections;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentSideValidator {

    /**
     * Returns false for a single-sided selection, for an applicant whose upload is allowed, and
     * for a null or empty list. Example: three documents with one carrying a matching tag leave
     * two untagged, and 2 > 1 gives true; one untagged gives false.
     */
    public static boolean isDoubleSided(DocumentSourceSelection documentSourceSelection, Applicant applicant, List list) {
        // Only a TRUE from isSingleSided stops the check here; any other value continues.
        if (Intrinsics.areEqual(DocumentSourceSelections.isSingleSided(documentSourceSelection), Boolean.TRUE)) {
            return false;
        }
        if (!isUploadAllowed(applicant) && list != null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                RemoteDocument remoteDocument = (RemoteDocument) next;
                DocumentSideValidator validator = DocumentSideRules.validator;
                if (!hasMatchingTag(remoteDocument)) {
                    arrayList.add(next);
                }
            }
            if (arrayList.size() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as any tag in meta.tags is in matchingTags. A null meta, null tags or an empty
     * tag list give false.
     */
    public static boolean hasMatchingTag(RemoteDocument remoteDocument) {
        RemoteDocumentMeta meta = remoteDocument.meta;
        if (meta != null) {
            List tags = meta.tags;
            if (tags != null && !tags.isEmpty()) {
                for (String tag : (List<String>) tags) {
                    if (DocumentSideRules.matchingTags.contains(tag)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A document whose text is a link template ({link}): one whose first key is none of the
     * privacy keys (AgreementTextFormatter.privacyLinkKeys), which make a privacy-policy paragraph.
     */
    public static boolean hasLinkTemplate(RemoteDocument remoteDocument) {
        RemoteDocumentMeta meta = remoteDocument.meta;
        String firstKey = meta != null && meta.keys != null && !meta.keys.isEmpty() ? meta.keys.get(0) : null;
        return !AgreementTextFormatter.privacyLinkKeys.contains(firstKey);
    }

    /**
     * Allowed when the applicant has a config or the documentSideFlag feature flag is on. The
     * applicant must be non-null because getConfig is called on it.
     */
    public static boolean isUploadAllowed(Applicant applicant) {
        return applicant.getConfig() != null || FeatureFlags.documentSideFlag.isEnabled();
    }
}
