/*
 * Models a navigation step given by a type string and an optional videoRequired string, which is
 * kept as text rather than a boolean. toCommonType exposes only the type, while equality and
 * hashing also include videoRequired.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import kotlin.jvm.internal.Intrinsics;

public final class Selfie implements NavigationItem {

    public final String type;

    public final String videoRequired;

    public Selfie(String str, String str2) {
        this.type = str;
        this.videoRequired = str2;
    }

    @Override
    public DocumentType toCommonType() {
        return new DocumentType(getType());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Selfie)) {
            return false;
        }
        Selfie selfie = (Selfie) obj;
        // Both fields are compared with null allowed, so a null videoRequired equals only another
        // null.
        return Intrinsics.areEqual(this.type, selfie.type) && Intrinsics.areEqual(this.videoRequired, selfie.videoRequired);
    }

    @Override
    public String getType() {
        return this.type;
    }

    public int hashCode() {
        // The type must be non-null here, while a null videoRequired contributes 0.
        int hash = this.type.hashCode() * 31;
        String str = this.videoRequired;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "Selfie(type=" + this.type + ", videoRequired=" + this.videoRequired + ")";
    }
}
