/*
 * Builds, for each uploaded page of a Warning, the text to show, by choosing a description key
 * from the selection's map and filling in the accepted document types. buildDescriptions first
 * formats the titles of availableDocs into one newline-joined string, then walks the non-null
 * idDocs. For each page it picks a key from that document's first warning through the overridable
 * selectKey and substitutes the titles into the chosen text. Subclasses change only selectKey. The
 * result is either a map from upload key to text or a Kotlin failure that wraps the thrown
 * exception.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.text.Spanned;
import android.text.TextUtils;

import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.features.data.model.common.DocumentMapper;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadedDocument;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;
import com.ixrevan.sns.internal.features.domain.UploadResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;

/**
 * Turns the warnings of an upload into the texts shown for each page, from the configuration's
 * warning descriptions.
 */
public class DocumentDescriptionMapper {
    /**
     * Supplies the context used to format each document title.
     */
    public final DocumentsRepositoryExtensions repository;

    public DocumentDescriptionMapper(DocumentsRepositoryExtensions documentsRepositoryExtensions) {
        this.repository = documentsRepositoryExtensions;
    }

    /** The configuration's text [key] of [strings]; null when it has none. */
    public static final String select(String key, Map<String, String> strings) {
        return strings != null ? strings.get(key) : null;
    }

    public static final CharSequence toCharSequence(Spanned spanned) {
        return spanned;
    }

    /**
     * Maps the key of every uploaded document to its description, with the titles of the
     * available document types filled in. Any error is returned wrapped as a failure result.
     */
    public final Object buildDescriptions(DocumentSourceSelection documentSourceSelection, Warning warning, DynamicRepository dynamicRepository) {
        // Returns Object because the value is either the map or the failure made by
        // ResultKt.createFailure, which callers unwrap as a Kotlin Result.
        try {
            Iterable<String> availableDocs = warning.availableDocs;
            List<UploadResult> idDocs = warning.idDocs;
            ArrayList arrayList = new ArrayList();
            for (String str : availableDocs) {
                DocumentsRepositoryExtensions documentsRepositoryExtensions = this.repository;
                // Each name is parsed to a document type and its title is formatted with the
                // repository's context. Two available types give "TitleA\nTitleB" after the join
                // below.
                arrayList.add(ResultMapper.format(DocumentMapper.parse(str).title(dynamicRepository, null), documentsRepositoryExtensions.context));
            }
            String docTypes = TextUtils.join("\n", arrayList);
            ArrayList nonNullIdDocs = new ArrayList();
            // Null upload results are dropped here, so they get no entry in the result.
            for (UploadResult idDoc : idDocs) {
                if (idDoc != null) {
                    nonNullIdDocs.add(idDoc);
                }
            }
            // Sizes the map so it need not grow at the default 0.75 load factor. Six documents
            // give 6*4/3+1 = 9, which is raised to the floor of 16.
            int capacity = nonNullIdDocs.size() * 4 / 3 + 1;
            Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            ArrayList idDocList = (ArrayList) nonNullIdDocs;
            int size = idDocList.size();
            int index = 0;
            // Walks in idDocs order, which the LinkedHashMap keeps. A repeated upload key keeps
            // its first position but takes the last text.
            while (index < size) {
                UploadResult uploadResult = (UploadResult) idDocList.get(index);
                index++;
                UploadedDocument doc = uploadResult.doc;
                List keys;
                String firstKey;
                String description;
                // Only the first warning key of a document counts. A missing doc, null or empty
                // warnings, or a null first key gives a null description.
                if (doc != null && (keys = doc.warnings) != null && !keys.isEmpty() && (firstKey = (String) keys.get(0)) != null) {
                    // The chosen key may have no text in the map, as "default" can, and then the
                    // lookup below leaves the description null.
                    String selectedKey = selectKey(firstKey, documentSourceSelection != null ? documentSourceSelection.getDescriptions() : null);
                    description = null;
                    if (documentSourceSelection != null) {
                        Map descriptions = documentSourceSelection.getDescriptions();
                        if (descriptions != null) {
                            String text = (String) descriptions.get(selectedKey);
                            if (text != null) {
                                description = text;
                            }
                        }
                    }
                } else {
                    description = null;
                }
                // A null template passes through fillDocTypes as null, so such pages still get an
                // entry, mapped to null.
                linkedHashMap.put(uploadResult.key, fillDocTypes(docTypes, description));
            }
            return linkedHashMap;
        } catch (Exception e) {
            return ResultKt.createFailure(e);
        }
    }

    /**
     * The key itself when the map holds non-null text for it, otherwise "default". For key "x" and
     * a map with only "default", the result is "default".
     */
    public String selectKey(String str, Map map) {
        return (map != null ? (String) map.get(str) : null) != null ? str : "default";
    }

    /** Replaces the {docTypes} placeholder of the template with the given document types. */
    public static final String fillDocTypes(String docTypes, String template) {
        if (template != null) {
            // Every occurrence of the placeholder is replaced, not only the first.
            return template.replace("{docTypes}", docTypes);
        }
        return null;
    }
}
