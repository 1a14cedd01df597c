/*
 * Builds the HTML-like agreement text shown for a list of remote documents and turns tapped links
 * back into actions. buildModalText walks the documents in order, giving each its position n. It
 * formats each document either from a link template or as a privacy-policy paragraph, then joins
 * the results under a localized subtitle. In-app links carry that position after the
 * agreement-content prefix, and resolveLink parses it back against the same list, so both must see
 * the documents in the same order.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import android.text.SpannableStringBuilder;

import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelectionKt;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentLocation;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta;
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AgreementTextFormatter {

    public static final DocumentSideValidator helper = new DocumentSideValidator();

    public static final List<String> privacyLinkKeys = CollectionsKt.listOf("customPrivacyNote", "customPrivacyLink");

    public final DocumentsRepositoryExtensions deps;

    public AgreementTextFormatter(DocumentsRepositoryExtensions documentsRepoExtensions) {
        deps = documentsRepoExtensions;
    }

    /**
     * Returns null when there is no selection, or when neither the document's own key nor
     * agreements.privacyPolicy resolves in its translations. Otherwise the template's {link} and
     * {privacyLink} placeholders are filled; n is the document's position in the list.
     */
    public static String formatPrivacyPolicyText(DocumentSourceSelection documentSourceSelection, RemoteDocument remoteDocument, int n) {
        RemoteDocumentMeta remoteDocumentMeta = remoteDocument.meta;
        String string2 = remoteDocument.key;
        String privacyUrl = null;
        String string;
        // The document key wins; the generic privacy-policy template is only a fallback.
        if (documentSourceSelection == null || (string = DocumentSourceSelectionKt.findStringResource(string2, documentSourceSelection.getStrings())) == null) {
            string = documentSourceSelection != null ? DocumentSourceSelectionKt.findStringResource("agreements.privacyPolicy", documentSourceSelection.getStrings()) : null;
            if (string == null) {
                return null;
            }
        }
        RemoteDocumentLocation location = remoteDocument.location;
        String string4;
        // Only a location country of USA selects agreements.buttonLabelUSA; a missing location or
        // any other country uses agreements.buttonLabel, and a missing label becomes empty.
        if (Intrinsics.areEqual(location != null ? location.country : null, "USA")) {
            if (documentSourceSelection != null) {
                string4 = DocumentSourceSelectionKt.findStringResource("agreements.buttonLabelUSA", documentSourceSelection.getStrings());
            } else {
                string4 = null;
            }
        } else if (documentSourceSelection != null) {
            string4 = DocumentSourceSelectionKt.findStringResource("agreements.buttonLabel", documentSourceSelection.getStrings());
        } else {
            string4 = null;
        }
        String string3 = "";
        if (string4 == null) {
            string4 = "";
        }
        List keys;
        String firstKey;
        String linkUrl;
        // A custom privacy link points to the document's own URL, otherwise to the in-app agreement content
        if (remoteDocumentMeta != null && (keys = remoteDocumentMeta.keys) != null && (firstKey = (String) CollectionsKt.firstOrNull(keys)) != null
                && StringsKt.contains(firstKey, "customPrivacyLink", false)) {
            linkUrl = remoteDocumentMeta.url;
            if (linkUrl == null) {
                linkUrl = "";
            }
        } else {
            // Built from the agreement-content prefix and index n, the same scheme resolveLink
            // parses back into a list position.
            linkUrl = "sumsub://agreement-content/" + n;
        }
        if (documentSourceSelection != null) {
            String privacyLabel = DocumentSourceSelectionKt.findStringResource("agreements.privacyPolicyPrivacyLabel", documentSourceSelection.getStrings());
            if (privacyLabel != null) {
                string3 = privacyLabel;
            }
        }
        String privacyLink;
        if (remoteDocumentMeta != null) {
            privacyLink = remoteDocumentMeta.privacyLink;
        } else {
            privacyLink = null;
        }
        // An empty URL, e.g. a customPrivacyLink document whose meta url is null, leaves the
        // button label as plain text without an anchor.
        if (linkUrl.length() <= 0) {
            linkUrl = null;
        }
        String text = StringsKt.replace(string, "{link}", linkUrl != null ? "<a href=\"" + linkUrl + "\">" + string4 + "</a>" : string4, false);
        // The privacy label is wrapped in an anchor only for a non-empty privacyLink; otherwise it
        // goes in as plain text, possibly empty.
        if (privacyLink != null) {
            if (privacyLink.length() > 0) {
                privacyUrl = privacyLink;
            }
            if (privacyUrl != null) {
                string3 = "<a href=\"" + privacyUrl + "\">" + string3 + "</a>";
            }
        }
        return StringsKt.replace(text, "{privacyLink}", string3, false);
    }

    /**
     * Unlike formatPrivacyPolicyText, this reads localizedStrings rather than translations. It
     * returns null without a selection or when the key is missing.
     */
    public static String formatLinkText(DocumentSourceSelection documentSourceSelection, RemoteDocument remoteDocument, int n) {
        String string2 = remoteDocument.key;
        if (documentSourceSelection != null) {
            String string = DocumentSourceSelectionKt.findStringResource(string2, documentSourceSelection.getStrings());
            if (string != null) {
                return StringsKt.replace(string, "{link}", "sumsub://agreement-content/" + n, false);
            }
        }
        return null;
    }

    /**
     * The text of [remoteDocument], the n-th of the configuration's documents: its link template
     * with the in-app link, or its privacy-policy paragraph; null when the strings give none.
     */
    public static String buildAgreementText(DocumentSourceSelection documentSourceSelection, RemoteDocument remoteDocument, int n) {
        return DocumentSideValidator.hasLinkTemplate(remoteDocument) ? formatLinkText(documentSourceSelection, remoteDocument, n)
                : formatPrivacyPolicyText(documentSourceSelection, remoteDocument, n);
    }

    public static final CharSequence bulletItem(String text) {
        return "- " + text;
    }

    /**
     * Documents that yield no text are dropped from the output but still consume an index. This
     * keeps every generated link pointing at its true position in documents.
     */
    public final SpannableStringBuilder buildModalText(DocumentSourceSelection selection, List documents) {
        ArrayList<String> htmlItems = new ArrayList<String>();
        Iterator iterator = documents.iterator();
        int n = 0;
        String text;
        while (true) {
            boolean hasNext = iterator.hasNext();
            text = null;
            if (!hasNext) {
                break;
            }
            Object obj = iterator.next();
            int next = n + 1;
            // n becomes negative only after int overflow, and the loop never continues past that
            // case.
            if (n < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RemoteDocument remoteDocument = (RemoteDocument) obj;
            // Link-template documents still pass through ResultMapper.formatText here;
            // privacy-policy paragraphs are added as returned.
            if (DocumentSideValidator.hasLinkTemplate(remoteDocument)) {
                String linkText = formatLinkText(selection, remoteDocument, n);
                if (linkText != null) {
                    text = ResultMapper.formatText(linkText);
                }
            } else {
                text = formatPrivacyPolicyText(selection, remoteDocument, n);
            }
            if (text != null) {
                htmlItems.add(text);
            }
            // Advanced for skipped documents too, so indices stay aligned with resolveLink's list.
            n = next;
        }
        // The collected items are passed with a blank-line separator to form the body that follows
        // the subtitle.
        String string = CollectionsKt.joinToString(htmlItems, "\n\n", "", "", -1, "...", AgreementTextFormatter::bulletItem);
        // text is always null once the loop exits, so a null selection leaves no subtitle value,
        // and a missing subtitle becomes empty.
        String subtitle = selection != null
                ? DocumentSourceSelectionKt.findStringResource("agreements.modalSubTitle", selection.getStrings()) : text;
        if (subtitle == null) {
            subtitle = "";
        }
        return ResultMapper.toSpannable(ResultMapper.formatText(subtitle + "\n"
                + string));
    }

    /**
     * Links outside the agreement-content scheme open as plain URLs. For an in-app link, the
     * numeric suffix selects the document: non-empty meta html shows content, then a non-empty
     * meta url opens, otherwise the link itself is opened. For example, agreement-content/1 with
     * html on document 1 yields ShowContentAction.
     */
    public static Action resolveLink(String link, List list) {
        if (!StringsKt.startsWith(link, "sumsub://agreement-content/", false)) {
            return new OpenUrlAction(link);
        }
        // A non-numeric suffix, a null list or an index with no document falls through to opening
        // the raw link.
        Integer num = StringsKt.toIntOrNull(StringsKt.removePrefix(link, "sumsub://agreement-content/"));
        if (num != null && list != null) {
            RemoteDocument remoteDocument = (RemoteDocument) CollectionsKt.getOrNull(list, num);
            if (remoteDocument != null) {
                RemoteDocumentMeta remoteDocumentMeta = remoteDocument.meta;
                if (remoteDocumentMeta != null) {
                    String string = remoteDocumentMeta.html;
                    String string2 = remoteDocumentMeta.url;
                    if (string != null && string.length() != 0) {
                        return new ShowContentAction(string);
                    }
                    if (string2 != null && string2.length() != 0) {
                        return new OpenUrlAction(string2);
                    }
                    return new OpenUrlAction(link);
                }
            }
        }
        return new OpenUrlAction(link);
    }
}
