/*
 * Encodes and decodes AgreementResponse, whose single element, agreement, is both optional and
 * nullable. deserialize loops over element indices until the end marker. It decodes index 0 as a
 * nullable document meta and records its presence in a mask, which AgreementResponse's constructor
 * uses to fall back to null. serialize leaves the element out when it is null, unless the encoder
 * asks for default values to be written.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMeta;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocumentMetaSerializer;

import unnamed.PluginDescriptor;
import unnamed.PluginSerializer;
import unnamed.Serializer;
import unnamed.SerializerArrays;
import unnamed.SerializerLookup;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.TypeDescriptor;
import unnamed.UnknownFieldErrors;
import unnamed.ValueDecoder;
import unnamed.ValueEncoder;

public final class AgreementResponseSerializer implements PluginSerializer {
    public static final AgreementResponseSerializer INSTANCE;
    private static final TypeDescriptor descriptor;
    static {
        INSTANCE = new AgreementResponseSerializer();
        final PluginDescriptor pluginDescriptor = new PluginDescriptor("com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementResponse", AgreementResponseSerializer.INSTANCE, 1);
        // true marks the element optional, so input without an agreement key decodes successfully
        // to a response with a null agreement.
        pluginDescriptor.addElement("agreement", true);
        descriptor = pluginDescriptor;
    }
    
    @Override
    public final Serializer[] childSerializers() {
        // Wrapped as nullable because an explicit null value for agreement is accepted in the
        // input.
        return new Serializer[] { SerializerLookup.nullable(RemoteDocumentMetaSerializer.INSTANCE) };
    }
    
    @Override
    public final Object deserialize(final ValueDecoder valueDecoder) {
        final TypeDescriptor descriptor = AgreementResponseSerializer.descriptor;
        final StructureDecoder decoder = valueDecoder.beginStructure(descriptor);
        int n = 1;
        int n2 = 0;
        RemoteDocumentMeta remoteDocumentMeta = null;
        // Here n serves only as the loop flag and n2 as the seen-elements mask. A -1 from
        // decodeElementIndex ends the loop.
        while (n != 0) {
            final int j = decoder.decodeElementIndex(descriptor);
            if (j == -1) {
                n = 0;
            }
            else {
                if (j != 0) {
                    UnknownFieldErrors.throwUnknownField(j);
                    return null;
                }
                // The previous value is passed in, so a repeated key is resolved by the decoder.
                // Setting n2 to 1 sets bit 0.
                remoteDocumentMeta = (RemoteDocumentMeta)decoder.decodeNullableSerializableElement(descriptor, 0, RemoteDocumentMetaSerializer.INSTANCE, remoteDocumentMeta);
                n2 = 1;
            }
        }
        decoder.endStructure(descriptor);
        // For example, input with no agreement key leaves n2 at 0, and the constructor stores null
        // whatever remoteDocumentMeta holds.
        return new AgreementResponse(n2, remoteDocumentMeta);
    }
    
    @Override
    public final TypeDescriptor getDescriptor() {
        return AgreementResponseSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final ValueEncoder valueEncoder, final Object o) {
        final AgreementResponse agreementResponse = (AgreementResponse)o;
        final TypeDescriptor descriptor = AgreementResponseSerializer.descriptor;
        final StructureEncoder encoder = valueEncoder.beginStructure(descriptor);
        // Null is the default, so it is skipped unless the encoder is configured to emit defaults.
        // A non-null agreement is always written.
        if (encoder.shouldEncodeElementDefault(descriptor) || agreementResponse.agreement != null) {
            encoder.encodeNullableSerializableElement(descriptor, 0, RemoteDocumentMetaSerializer.INSTANCE, agreementResponse.agreement);
        }
        encoder.endStructure(descriptor);
    }
    
    @Override
    public final Serializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
