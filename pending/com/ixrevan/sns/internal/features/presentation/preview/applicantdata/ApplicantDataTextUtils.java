/*
 * Formats a field's text template with the field's name as its single argument. It returns null
 * instead of an empty result.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import com.ixrevan.sns.internal.core.presentation.intro.TextFormatter;
import com.ixrevan.sns.internal.features.data.model.common.FieldDescription;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import unnamed.w04;

public abstract class ApplicantDataTextUtils {

    public static final String resolveText(FieldDescription field, String str, DynamicRepository dynamicRepository) {
        String name = field.name;
        // When the name is present it is passed through w04.z and used as the one format argument.
        // A null name gives a null argument.
        String resolveText = TextFormatter.format(new Object[]{name != null ? w04.z(name) : null}, 1, str, dynamicRepository);
        // Both a null result and an empty string become null, so callers only ever get non-empty
        // text or null.
        if (resolveText == null || resolveText.length() <= 0) {
            return null;
        }
        return resolveText;
    }
}
