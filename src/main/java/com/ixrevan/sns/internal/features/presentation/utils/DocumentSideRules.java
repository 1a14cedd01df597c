package com.ixrevan.sns.internal.features.presentation.utils;

import java.util.Set;

/**
 * What DocumentSideValidator checks the configuration's documents against: the tags of the documents
 * that apply whatever the country (the agreement's footer); each other document is one country's
 * agreement.
 */
public final class DocumentSideRules {
    public static final Set<String> matchingTags = Set.of("global");

    public static final DocumentSideValidator validator = new DocumentSideValidator();
}
