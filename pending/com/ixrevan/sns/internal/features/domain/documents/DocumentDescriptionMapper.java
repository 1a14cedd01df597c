package com.ixrevan.sns.internal.features.domain.documents;

import android.text.Spanned;

import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.core.domain.DomainDependencies;
import com.ixrevan.sns.internal.core.presentation.form.TextTransform;
import com.ixrevan.sns.internal.features.data.model.common.DocumentMapper;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelectionUtils;
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentConfig;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;
import com.ixrevan.sns.internal.features.domain.UploadResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.IterableUtils;
import unnamed.MapUtils;
import unnamed.ResultFailure;
import unnamed.StringUtils;

/**
 * The repository passed in must be a DomainDependencies, because buildDescriptions casts it to
 * read the text settings.
 */
public class DocumentDescriptionMapper {
    public final DocumentsRepositoryExtensions repository;

    public DocumentDescriptionMapper(DocumentsRepositoryExtensions documentsRepositoryExtensions) {
        this.repository = documentsRepositoryExtensions;
    }

    public static final CharSequence toCharSequence(Spanned spanned) {
        return spanned;
    }

    /**
     * Maps the key of every uploaded document to its description, with the titles of the
     * available document types filled in. Any error is returned wrapped as a failure result.
     */
    public final Object buildDescriptions(DocumentSourceSelection documentSourceSelection, Warning warning, DynamicRepository dynamicRepository) {
        try {
            Iterable<String> availableDocs = warning.availableDocs;
            List<UploadResult> idDocs = warning.idDocs;
            // Every available document type gets its title, and the titles are joined one per line
            // into docTypes.
            ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(availableDocs, 10));
            for (String str : availableDocs) {
                DocumentsRepositoryExtensions documentsRepositoryExtensions = this.repository;
                arrayList.add(ResultMapper.map(DocumentMapper.parse(str).title(dynamicRepository, null), ((DomainDependencies) documentsRepositoryExtensions).settings.textSettings));
            }
            String docTypes = CollectionUtils.joinToString(arrayList, "\n", null, null, new TextTransform(3), 30);
            List nonNullIdDocs = CollectionUtils.filterNotNull(idDocs);
            int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(nonNullIdDocs, 10));
            // The map never starts with a capacity below 16. Keys come out in idDocs order, and a
            // key that repeats keeps the value of its last document.
            Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            ArrayList idDocList = (ArrayList) nonNullIdDocs;
            int size = idDocList.size();
            int index = 0;
            while (index < size) {
                UploadResult uploadResult = (UploadResult) idDocList.get(index);
                index++;
                DocumentConfig doc = uploadResult.doc;
                List keys;
                String firstKey;
                String description;
                // A document with no config, no key list or no first key gets a null description.
                if (doc != null && (keys = doc.keys) != null && (firstKey = (String) CollectionUtils.firstOrNull(keys)) != null) {
                    // With no source selection, selectKey receives a null map and the base version
                    // returns "default". The chosen key is then looked up in the same descriptions
                    // map to get its text.
                    description = selectKey(firstKey, documentSourceSelection != null ? DocumentSourceSelectionUtils.getDescriptions(documentSourceSelection) : null);
                    if (documentSourceSelection != null) {
                        Map descriptions = DocumentSourceSelectionUtils.getDescriptions(documentSourceSelection);
                        if (descriptions != null) {
                            String text = (String) descriptions.get(description);
                            if (text != null) {
                                description = text;
                            }
                        }
                    }
                } else {
                    description = null;
                }
                // A null description is stored as a null value under the document's key.
                linkedHashMap.put(uploadResult.key, fillDocTypes(docTypes, description));
            }
            return linkedHashMap;
        } catch (Exception e) {
            return new ResultFailure(e);
        }
    }

    /**
     * Returns the key itself only when the map has a non-null value for it. Otherwise it returns
     * "default".
     */
    public String selectKey(String str, Map map) {
        return (map != null ? (String) map.get(str) : null) != null ? str : "default";
    }

    /** Replaces the {docTypes} placeholder of the template with the given document types. */
    public static final String fillDocTypes(String docTypes, String template) {
        if (template != null) {
            // For example, docTypes "Passport\nID card" turns "Upload {docTypes}" into "Upload
            // Passport", a line break, and then "ID card".
            return StringUtils.replace(template, "{docTypes}", false, docTypes);
        }
        return null;
    }
}
