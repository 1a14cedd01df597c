/*
 * Returns the single shared AgreementResponseSerializer used to encode and decode
 * AgreementResponse.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import kotlinx.serialization.KSerializer;

public final class AgreementResponseCompanion {
    public final KSerializer serializer() {
        return AgreementResponseSerializer.INSTANCE;
    }
}
