/*
 * Immutable value for a navigation step described only by its type string, which toCommonType
 * copies into a new DocumentType. Two instances are equal exactly when their type strings are
 * equal or both null.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerification implements NavigationItem {

    public final String type;

    public PhoneVerification(String str) {
        this.type = str;
    }

    @Override
    public DocumentType toCommonType() {
        return new DocumentType(getType());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneVerification)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, ((PhoneVerification) obj).type);
    }

    @Override
    public String getType() {
        return this.type;
    }

    public int hashCode() {
        // Hashes the type directly, so this needs a non-null type.
        return this.type.hashCode();
    }

    public String toString() {
        return "PhoneVerification(type=" + this.type + ")";
    }
}
