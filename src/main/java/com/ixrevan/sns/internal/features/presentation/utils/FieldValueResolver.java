/*
 * Looks up the applicant's current value for one form field key and returns it as a string, or
 * null. The key is compared in turn against singleton key instances. Most keys read the matching
 * property of the applicant's profile. Phone and document number are read from the applicant
 * itself. A group of generic keys is looked up by the key's string name in the profile's custom
 * fields. Every path that finds no profile, no custom-field map or no matching key ends at the
 * single null return at the end.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.AddressKey;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile;
import com.ixrevan.sns.internal.features.data.model.common.CityKey;
import com.ixrevan.sns.internal.features.data.model.common.CountryKey;
import com.ixrevan.sns.internal.features.data.model.common.CustomFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.DateOfBirthKey;
import com.ixrevan.sns.internal.features.data.model.common.DocumentNumberKey;
import com.ixrevan.sns.internal.features.data.model.common.DynamicFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.EmailKey;
import com.ixrevan.sns.internal.features.data.model.common.FieldKey;
import com.ixrevan.sns.internal.features.data.model.common.FirstNameKey;
import com.ixrevan.sns.internal.features.data.model.common.LastNameKey;
import com.ixrevan.sns.internal.features.data.model.common.MiddleNameKey;
import com.ixrevan.sns.internal.features.data.model.common.NationalityKey;
import com.ixrevan.sns.internal.features.data.model.common.OptionKey;
import com.ixrevan.sns.internal.features.data.model.common.PhoneKey;
import com.ixrevan.sns.internal.features.data.model.common.PostalCodeKey;
import com.ixrevan.sns.internal.features.data.model.common.StateKey;
import com.ixrevan.sns.internal.features.data.model.common.StreetKey;
import com.ixrevan.sns.internal.features.data.model.common.SurnameKey;
import com.ixrevan.sns.internal.features.data.model.common.TitleKey;
import com.ixrevan.sns.internal.features.data.model.common.ZipKey;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class FieldValueResolver {
    /**
     * The applicant must be non-null whenever the key matches one of the listed keys, because each
     * matched branch calls into it. A null key matches nothing and yields null.
     */
    public static final String resolveValue(Applicant applicant, FieldKey fieldKey) {
        // Intrinsics.areEqual is a null-safe equals, so keys are compared with their equals method
        // rather than by identity.
        if (Intrinsics.areEqual(fieldKey, TitleKey.INSTANCE)) {
            ApplicantProfile profile = applicant.getProfile();
            // When the profile is missing, the branch does not return and control reaches the
            // final return null. Every profile-backed key below behaves the same way.
            if (profile != null) {
                return profile.title;
            }
        } else if (Intrinsics.areEqual(fieldKey, StreetKey.INSTANCE)) {
            ApplicantProfile profile = applicant.getProfile();
            if (profile != null) {
                return profile.street;
            }
        } else if (Intrinsics.areEqual(fieldKey, SurnameKey.INSTANCE)) {
            ApplicantProfile profile = applicant.getProfile();
            if (profile != null) {
                return profile.surname;
            }
        } else if (Intrinsics.areEqual(fieldKey, MiddleNameKey.INSTANCE)) {
            ApplicantProfile profile = applicant.getProfile();
            if (profile != null) {
                return profile.middleName;
            }
        } else if (Intrinsics.areEqual(fieldKey, PhoneKey.INSTANCE)) {
            // The phone: read from the applicant directly, so this resolves even when there is no profile.
            return applicant.phone();
        } else {
            // The keys in this nested block follow the same profile-null pattern as those above.
            if (Intrinsics.areEqual(fieldKey, CityKey.INSTANCE)) {
                ApplicantProfile profile = applicant.getProfile();
                if (profile != null) {
                    return profile.city;
                }
            } else if (Intrinsics.areEqual(fieldKey, CountryKey.INSTANCE)) {
                ApplicantProfile profile = applicant.getProfile();
                if (profile != null) {
                    return profile.country;
                }
            } else if (Intrinsics.areEqual(fieldKey, EmailKey.INSTANCE)) {
                ApplicantProfile profile = applicant.getProfile();
                if (profile != null) {
                    return profile.email;
                }
            } else if (Intrinsics.areEqual(fieldKey, ZipKey.INSTANCE)) {
                ApplicantProfile profile = applicant.getProfile();
                if (profile != null) {
                    return profile.zip;
                }
            } else if (Intrinsics.areEqual(fieldKey, StateKey.INSTANCE)) {
                ApplicantProfile profile = applicant.getProfile();
                if (profile != null) {
                    return profile.state;
                }
            } else if (Intrinsics.areEqual(fieldKey, NationalityKey.INSTANCE)) {
                ApplicantProfile profile = applicant.getProfile();
                if (profile != null) {
                    return profile.nationality;
                }
            } else if (Intrinsics.areEqual(fieldKey, PostalCodeKey.INSTANCE)) {
                ApplicantProfile profile = applicant.getProfile();
                if (profile != null) {
                    return profile.postalCode;
                }
            } else if (Intrinsics.areEqual(fieldKey, DocumentNumberKey.INSTANCE)) {
                // Like the phone, this does not depend on the profile being present.
                return applicant.getDocumentNumber();
            } else {
                // These keys are looked up in the first map of the profile's custom fields
                if (Intrinsics.areEqual(fieldKey, DynamicFieldKey.INSTANCE) || Intrinsics.areEqual(fieldKey, OptionKey.INSTANCE) || Intrinsics.areEqual(fieldKey, FirstNameKey.INSTANCE) || Intrinsics.areEqual(fieldKey, LastNameKey.INSTANCE) || Intrinsics.areEqual(fieldKey, DateOfBirthKey.INSTANCE) || Intrinsics.areEqual(fieldKey, AddressKey.INSTANCE) || Intrinsics.areEqual(fieldKey, CustomFieldKey.INSTANCE)) {
                    // Unlike phone and document number, these keys need a profile.
                    ApplicantProfile profile = applicant.getProfile();
                    if (profile != null) {
                        // Only the first map in the list is consulted. For example, with
                        // customFields [{a=x}, {b=y}] and a key named b, the lookup misses and
                        // yields null.
                        List<Map<String, String>> list = profile.customFields;
                        // A null customFields list falls through to the final return null.
                        if (list != null) {
                            // firstOrNull gives null for an empty list, which leads to the return
                            // null just below instead of an exception.
                            Map map = (Map) CollectionsKt.firstOrNull(list);
                            if (map != null) {
                                // The key's string name from getKey selects the entry, and a name
                                // absent from the map also yields null.
                                return (String) map.get(fieldKey.getKey());
                            }
                            return null;
                        }
                    }
                }
            }
        }
        // Shared fallback for a missing profile, a null custom-field list, or a key that matches
        // none of the comparisons.
        return null;
    }
}
