/*
 * Always applies the noSelector order when picking a description key.
 * SelectorDocumentDescriptionMapper does that only in its view model's no-selector mode. The rest
 * of the description building is inherited unchanged.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import java.util.Map;

import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;

public final class NoSelectorDocumentDescriptionMapper extends DocumentDescriptionMapper {
    public NoSelectorDocumentDescriptionMapper(DocumentsRepositoryExtensions domainDependencies) {
        super(domainDependencies);
    }

    /**
     * Prefers the "_noSelector" variant of the key, then the key itself,
     * then "default_noSelector", and finally "default".
     */
    @Override
    public String selectKey(String str, Map map) {
        // Key "blurry" is first looked up as "blurry_noSelector".
        String noSelectorKey = str + "_noSelector";
        if ((map != null ? (String) map.get(noSelectorKey) : null) != null) {
            return noSelectorKey;
        }
        if ((map != null ? (String) map.get(str) : null) != null) {
            return str;
        }
        if ((map != null ? (String) map.get("default_noSelector") : null) != null) {
            return "default_noSelector";
        }
        // Returned without checking the map, so a map lacking "default" leaves that page's
        // description null.
        return "default";
    }
}
