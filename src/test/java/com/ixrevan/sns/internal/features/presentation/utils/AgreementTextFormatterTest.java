package com.ixrevan.sns.internal.features.presentation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentLocation;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The agreement's texts and where their links lead. */
public class AgreementTextFormatterTest {

    private static RemoteDocument document(String key, String firstKey, String url, String privacyLink, String html, String country) {
        RemoteDocumentMeta meta = new RemoteDocumentMeta(null, firstKey == null ? null : Collections.singletonList(firstKey), null, url, privacyLink, html);
        return new RemoteDocument(key, meta, country == null ? null : new RemoteDocumentLocation(country));
    }

    /** An in-app link picks the document at its position: its text, else its address, else the link; any other link opens as it is. */
    @Test
    public void linksResolveToTheDocumentAtTheirPosition() {
        List<RemoteDocument> documents = Arrays.asList(
                document("a", "terms", "https://example.com/a", null, "<p>A</p>", null),
                document("b", "terms", "https://example.com/b", null, "", null),
                document("c", "terms", null, null, null, null));

        assertEquals(new ShowContentAction("<p>A</p>"), AgreementTextFormatter.resolveLink("sumsub://agreement-content/0", documents));
        assertEquals(new OpenUrlAction("https://example.com/b"), AgreementTextFormatter.resolveLink("sumsub://agreement-content/1", documents));
        assertEquals(new OpenUrlAction("sumsub://agreement-content/2"), AgreementTextFormatter.resolveLink("sumsub://agreement-content/2", documents));
        assertEquals(new OpenUrlAction("sumsub://agreement-content/3"), AgreementTextFormatter.resolveLink("sumsub://agreement-content/3", documents));
        assertEquals(new OpenUrlAction("sumsub://agreement-content/x"), AgreementTextFormatter.resolveLink("sumsub://agreement-content/x", documents));
        assertEquals(new OpenUrlAction("https://example.com/privacy"), AgreementTextFormatter.resolveLink("https://example.com/privacy", documents));
    }

    /**
     * A privacy document's paragraph: its own text else the generic one; its link is the in-app one at
     * its position, or its own address for a custom privacy link; the USA's label; a privacy link only
     * when it has one. A link template's document links in-app at its position.
     */
    @Test
    public void agreementTextsFillTheirLinks() {
        Map<String, String> strings = new HashMap<>();
        strings.put("agreements.privacyPolicy", "See {link}{privacyLink}.");
        strings.put("agreements.buttonLabel", "notice");
        strings.put("agreements.buttonLabelUSA", "US notice");
        strings.put("agreements.privacyPolicyPrivacyLabel", " and policy");
        strings.put("own", "Own {link}");
        strings.put("template", "I agree to <a href=\"{link}\">terms</a>");
        DocumentSourceSelection selection = new DocumentSourceSelection(Collections.emptyMap(), Collections.emptyMap(), strings);

        assertEquals("See <a href=\"sumsub://agreement-content/4\">notice</a><a href=\"https://example.com/p\"> and policy</a>.",
                AgreementTextFormatter.buildAgreementText(selection, document("none", "customPrivacyNote", null, "https://example.com/p", null, null), 4));
        assertEquals("See <a href=\"https://example.com/own\">US notice</a> and policy.",
                AgreementTextFormatter.buildAgreementText(selection, document("none", "customPrivacyLink", "https://example.com/own", "", null, "USA"), 1));
        assertEquals("See US notice and policy.",
                AgreementTextFormatter.buildAgreementText(selection, document("none", "customPrivacyLink", null, null, null, "USA"), 1));
        assertEquals("Own <a href=\"sumsub://agreement-content/2\">notice</a>",
                AgreementTextFormatter.buildAgreementText(selection, document("own", "customPrivacyNote", null, null, null, "GBR"), 2));
        assertEquals("I agree to <a href=\"sumsub://agreement-content/3\">terms</a>",
                AgreementTextFormatter.buildAgreementText(selection, document("template", "terms", null, null, null, null), 3));
        assertNull(AgreementTextFormatter.buildAgreementText(selection, document("missing", "terms", null, null, null, null), 0));
        assertNull(AgreementTextFormatter.buildAgreementText(null, document("own", "customPrivacyNote", null, null, null, null), 0));
    }
}
