/*
 * A consent action reporting a click on a terms link, identified by its type string, which alone
 * drives equality, hash and text form.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import kotlin.jvm.internal.Intrinsics;

public final class OnTermsLinksClicked extends ConsentAction {
    public final String type;

    public OnTermsLinksClicked(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTermsLinksClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, ((OnTermsLinksClicked) obj).type);
    }

    @Override
    public int hashCode() {
        // The type is hashed directly, so type must not be null.
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return "OnTermsLinksClicked(type=" + this.type + ")";
    }
}
