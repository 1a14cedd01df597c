/*
 * Joins a list of applicant text fields with a value map, producing one TextFieldWithValue per
 * field in input order.
 */
package com.ixrevan.sns.internal.features.domain.geo;

import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataTextField;
import com.ixrevan.sns.internal.features.data.model.common.FieldKey;
import com.ixrevan.sns.internal.features.data.model.common.TextFieldWithValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class GeoLocalizedItems {
    /** Pairs each field with its string value from the map and whether that value is non-blank. */
    public static final ArrayList withValues(List list, Map map) {
        // Pre-sizes the output to the list's size, since exactly one entry is added per field.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Each element must be an ApplicantDataTextField; anything else fails the cast.
        for (ApplicantDataTextField applicantDataTextField : (List<ApplicantDataTextField>) list) {
            FieldKey key = applicantDataTextField.key;
            String str = null;
            // A field without a key looks up the null key in the map.
            Object obj = map.get(key != null ? key.getKey() : null);
            // Non-String values, such as an Integer, count as absent and give a null value with
            // the flag false.
            if (obj instanceof String) {
                str = (String) obj;
            }
            arrayList.add(new TextFieldWithValue(applicantDataTextField, str, !(str == null || StringsKt.isBlank(str))));
        }
        return arrayList;
    }
}
