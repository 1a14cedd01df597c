/*
 * Chooses which description key DocumentDescriptionMapper looks up, depending on whether the
 * capture view model runs without a document selector. In that mode it tries the noSelector
 * variants first; otherwise it keeps the base rule of the exact key or "default".
 */
package com.ixrevan.sns.internal.features.domain.documents;

import java.util.Map;

import com.ixrevan.sns.internal.core.domain.DomainDependencies;
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.DocCaptureViewModel;

import unnamed.ArrayFactory;

public final class SelectorDocumentDescriptionMapper extends DocumentDescriptionMapper {
    public final DocCaptureViewModel selector;

    public SelectorDocumentDescriptionMapper(DocCaptureViewModel selector, DomainDependencies domainDependencies) {
        super(domainDependencies);
        this.selector = selector;
    }

    /**
     * Without a selector, prefers the "_noSelector" variant of the key, then the key itself,
     * then "default_noSelector", and finally "default".
     */
    @Override
    public String selectKey(String str, Map map) {
        // The mode is asked on every call, not cached, so each build of descriptions sees the
        // current mode.
        if (this.selector.isNoSelectorMode()) {
            String noSelectorKey = ArrayFactory.concat(str, "_noSelector");
            if ((map != null ? (String) map.get(noSelectorKey) : null) != null) {
                return noSelectorKey;
            }
            if ((map != null ? (String) map.get(str) : null) != null) {
                return str;
            }
            if ((map != null ? (String) map.get("default_noSelector") : null) != null) {
                return "default_noSelector";
            }
            // Returned without checking the map, so if "default" has no text the caller finds none
            // and that page's description stays null.
            return "default";
        }
        // With a selector only the exact key or "default" is tried; the noSelector variants are
        // never looked up.
        return super.selectKey(str, map);
    }
}
