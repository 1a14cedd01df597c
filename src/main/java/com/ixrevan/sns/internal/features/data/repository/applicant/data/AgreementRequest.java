/*
 * Request body holding a list of document metadata entries, with value equality over that list.
 * The serializer for the list is built lazily and shared with AgreementRequestSerializer. The mask
 * constructor is the decoding path and checks that the list was present. The one-argument
 * constructor builds instances directly.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMetaSerializer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AgreementRequest
{
    public static final AgreementRequestCompanion Companion;
    public static final Lazy[] serializers;
    public final List<RemoteDocumentMeta> agreements;
    
    static {
        Companion = new AgreementRequestCompanion();
        final Function0<KSerializer> lazyInitializer = AgreementRequest::agreementsSerializer;
        // The list serializer is created only once, on first access, and then reused by every
        // encode and decode.
        serializers = new Lazy[] { LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, lazyInitializer) };
    }
    
    public AgreementRequest(final List agreements, final int n) {
        // Bit 0 must be set, meaning the agreements element was decoded. Otherwise
        // throwMissingFieldException reports the missing field, and the following throw null ensures this
        // branch never completes normally.
        if (0x1 != (n & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(n, 1, AgreementRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.agreements = (List<RemoteDocumentMeta>)agreements;
    }
    
    public AgreementRequest(final List<RemoteDocumentMeta> agreements) {
        this.agreements = agreements;
    }
    
    /**
     * Builds a new list serializer over RemoteDocumentMetaSerializer on every call, with no
     * caching.
     */
    public static final KSerializer agreementsSerializer() {
        return new ArrayListSerializer(RemoteDocumentMetaSerializer.INSTANCE);
    }
    
    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof AgreementRequest && Intrinsics.areEqual(this.agreements, ((AgreementRequest)o).agreements));
    }
    
    @Override
    public final int hashCode() {
        // The hash is just the list's hash, consistent with equals, which compares only the list.
        return this.agreements.hashCode();
    }
    
    @Override
    public final String toString() {
        return "AgreementRequest(agreements=" + this.agreements + ')';
    }
}
