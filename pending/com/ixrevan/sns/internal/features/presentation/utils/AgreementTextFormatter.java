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
import com.ixrevan.sns.internal.core.domain.DefaultDocumentsRepositoryExtensions;
import com.ixrevan.sns.internal.core.presentation.form.ItemTransformer;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.model.common.Localization;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentLocation;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta;
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.bs1;
import unnamed.i40;
import unnamed.j40;
import unnamed.kt;
import unnamed.o04;
import unnamed.uv3;
import unnamed.v04;
import unnamed.vf0;
import unnamed.w04;

public final class AgreementTextFormatter {

    public static final DocumentSideValidator helper = new DocumentSideValidator();

    public static final List<String> privacyLinkKeys = j40.f(new String[]{"customPrivacyNote", "customPrivacyLink"});

    /**
     * Only read in buildModalText, which casts it to DefaultDocumentsRepositoryExtensions for
     * deviceInfo.isTablet, so another implementation there would fail with a ClassCastException.
     */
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
        if (documentSourceSelection == null || (string = Localization.getString(string2, documentSourceSelection.translations)) == null) {
            string = documentSourceSelection != null ? Localization.getString("agreements.privacyPolicy", documentSourceSelection.translations) : null;
            if (string == null) {
                return null;
            }
        }
        RemoteDocumentLocation location = remoteDocument.location;
        String string4;
        // Only a location country of USA selects agreements.buttonLabelUSA; a missing location or
        // any other country uses agreements.buttonLabel, and a missing label becomes empty.
        if (bs1.d(location != null ? location.country : null, "USA")) {
            if (documentSourceSelection != null) {
                string4 = Localization.getString("agreements.buttonLabelUSA", documentSourceSelection.translations);
            } else {
                string4 = null;
            }
        } else if (documentSourceSelection != null) {
            string4 = Localization.getString("agreements.buttonLabel", documentSourceSelection.translations);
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
        if (remoteDocumentMeta != null && (keys = remoteDocumentMeta.keys) != null && (firstKey = (String) i40.C(keys)) != null
                && o04.C(firstKey, "customPrivacyLink", false)) {
            linkUrl = remoteDocumentMeta.url;
            if (linkUrl == null) {
                linkUrl = "";
            }
        } else {
            // Built from the agreement-content prefix and index n, the same scheme resolveLink
            // parses back into a list position.
            linkUrl = uv3.h(n, "sumsub://agreement-content/");
        }
        if (documentSourceSelection != null) {
            String privacyLabel = Localization.getString("agreements.privacyPolicyPrivacyLabel", documentSourceSelection.translations);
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
        String text = w04.y(string, "{link}", false, linkUrl != null ? kt.i("<a href=\"", linkUrl, "\">", string4, "</a>") : string4);
        // The privacy label is wrapped in an anchor only for a non-empty privacyLink; otherwise it
        // goes in as plain text, possibly empty.
        if (privacyLink != null) {
            if (privacyLink.length() > 0) {
                privacyUrl = privacyLink;
            }
            if (privacyUrl != null) {
                string3 = kt.i("<a href=\"", privacyUrl, "\">", string3, "</a>");
            }
        }
        return w04.y(text, "{privacyLink}", false, string3);
    }

    /**
     * Unlike formatPrivacyPolicyText, this reads localizedStrings rather than translations. It
     * returns null without a selection or when the key is missing.
     */
    public static String formatLinkText(DocumentSourceSelection documentSourceSelection, RemoteDocument remoteDocument, int n) {
        String string2 = remoteDocument.key;
        if (documentSourceSelection != null) {
            String string = Localization.getString(string2, documentSourceSelection.localizedStrings);
            if (string != null) {
                return w04.y(string, "{link}", false, "sumsub://agreement-content/" + n);
            }
        }
        return null;
    }

    public static final CharSequence bulletItem(String text) {
        return kt.v("- ", text);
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
                j40.j();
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
        String string = i40.I(htmlItems, "\n\n", null, null, new ItemTransformer(16), 30);
        // text is always null once the loop exits, so a null selection leaves no subtitle value.
        // The tablet flag from deps is forwarded to toSpannable.
        return ResultMapper.toSpannable(ResultMapper.formatText(vf0.h(selection != null
                ? Localization.getString("agreements.modalSubTitle", selection.translations) : text, "\n",
                string)), ((DefaultDocumentsRepositoryExtensions) deps).deviceInfo.isTablet);
    }

    /**
     * Links outside the agreement-content scheme open as plain URLs. For an in-app link, the
     * numeric suffix selects the document: non-empty meta html shows content, then a non-empty
     * meta url opens, otherwise the link itself is opened. For example, agreement-content/1 with
     * html on document 1 yields ShowContentAction.
     */
    public static AgreementAction resolveLink(String link, List list) {
        if (!w04.B(link, "sumsub://agreement-content/", false)) {
            return new OpenUrlAction(link);
        }
        // A non-numeric suffix, a null list or an index with no document falls through to opening
        // the raw link.
        Integer num = v04.t(o04.S(link, "sumsub://agreement-content/"));
        if (num != null && list != null) {
            RemoteDocument remoteDocument = (RemoteDocument) i40.E(num, list);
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
