/*
 * Describes a navigation step by a type string plus an optional capture mode string. The type
 * feeds toCommonType, while the capture mode is read only by isManualAndAuto. Both fields take
 * part in equality, hashing and the text form.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ProofOfResidence implements NavigationItem {

    public final String type;

    public final String captureMode;

    public ProofOfResidence(String str, String str2) {
        this.type = str;
        this.captureMode = str2;
    }

    @Override
    public DocumentType toCommonType() {
        return new DocumentType(getType());
    }

    /**
     * Case-insensitive check: "ManualAndAuto" or "MANUALANDAUTO" returns true, while a null
     * captureMode maps to null and returns false. Locale.ROOT keeps the lower-casing independent
     * of the device locale.
     */
    public final boolean isManualAndAuto() {
        String str = this.captureMode;
        return Intrinsics.areEqual(str != null ? str.toLowerCase(Locale.ROOT) : null, "manualandauto");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProofOfResidence)) {
            return false;
        }
        ProofOfResidence proofOfResidence = (ProofOfResidence) obj;
        return Intrinsics.areEqual(this.type, proofOfResidence.type) && Intrinsics.areEqual(this.captureMode, proofOfResidence.captureMode);
    }

    @Override
    public String getType() {
        return this.type;
    }

    public int hashCode() {
        // Combines the two hashes with a 31 multiplier. The type must be non-null, while a null
        // captureMode adds 0.
        int hash = this.type.hashCode() * 31;
        String str = this.captureMode;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "ProofOfResidence(type=" + this.type + ", captureMode=" + this.captureMode + ")";
    }
}
