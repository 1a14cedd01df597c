/*
 * A NavigationItem holding an arbitrary type string. Unlike UnknownStep, it goes through
 * NavigationMapper's NavigationItem branch, so its DocumentType carries the stored string rather
 * than the fixed unknown name.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownType implements NavigationItem {

    public final String type;

    public UnknownType(String str) {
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
        if (!(obj instanceof UnknownType)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, ((UnknownType) obj).type);
    }

    @Override
    public String getType() {
        return this.type;
    }

    public int hashCode() {
        return this.type.hashCode();
    }

    public String toString() {
        // Prints as Unknown(type=...), which differs from UnknownStep's Unknown(stepType=...) only
        // in the field label.
        return "Unknown(type=" + this.type + ")";
    }
}
