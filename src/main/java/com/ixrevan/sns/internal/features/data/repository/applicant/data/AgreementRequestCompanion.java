/*
 * Returns the single shared AgreementRequestSerializer used to encode and decode AgreementRequest.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import kotlinx.serialization.KSerializer;

public final class AgreementRequestCompanion {
    public final KSerializer serializer() {
        return AgreementRequestSerializer.INSTANCE;
    }
}
