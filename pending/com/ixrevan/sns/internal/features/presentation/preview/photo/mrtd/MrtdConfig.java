/*
 * Value pair of an animation resource id and a document-type string: MrtdInstructionBottomSheet
 * passes instructionRes to setAnimation and formats idDocType into the tips body.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import unnamed.bs1;

public final class MrtdConfig {
    public final int instructionRes;

    public final String idDocType;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MrtdConfig)) {
            return false;
        }
        MrtdConfig mrtdConfig = (MrtdConfig) obj;
        return this.instructionRes == mrtdConfig.instructionRes && bs1.d(this.idDocType, mrtdConfig.idDocType);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes 31 × instructionRes plus idDocType's hash, e.g. 2 and a hash of 7 give 69;
        // idDocType must be non-null here.
        return this.idDocType.hashCode() + (Integer.hashCode(this.instructionRes) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Config(instructionRes=" + this.instructionRes + ", idDocType=" + this.idDocType + ")";
    }

    public MrtdConfig(int i, String str) {
        this.instructionRes = i;
        this.idDocType = str;
    }
}
