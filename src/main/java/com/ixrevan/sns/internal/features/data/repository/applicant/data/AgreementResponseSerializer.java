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

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AgreementResponseSerializer implements GeneratedSerializer {
    public static final AgreementResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    static {
        INSTANCE = new AgreementResponseSerializer();
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementResponse", AgreementResponseSerializer.INSTANCE, 1);
        // true marks the element optional, so input without an agreement key decodes successfully
        // to a response with a null agreement.
        pluginDescriptor.addElement("agreement", true);
        descriptor = pluginDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Wrapped as nullable because an explicit null value for agreement is accepted in the
        // input.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(RemoteDocumentMetaSerializer.INSTANCE) };
    }
    
    @Override
    public final Object deserialize(final Decoder valueDecoder) {
        final SerialDescriptor descriptor = AgreementResponseSerializer.descriptor;
        final CompositeDecoder decoder = valueDecoder.beginStructure(descriptor);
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
                    throw new UnknownFieldException(j);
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
    public final SerialDescriptor getDescriptor() {
        return AgreementResponseSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder valueEncoder, final Object o) {
        final AgreementResponse agreementResponse = (AgreementResponse)o;
        final SerialDescriptor descriptor = AgreementResponseSerializer.descriptor;
        final CompositeEncoder encoder = valueEncoder.beginStructure(descriptor);
        // Null is the default, so it is skipped unless the encoder is configured to emit defaults.
        // A non-null agreement is always written.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || agreementResponse.agreement != null) {
            encoder.encodeNullableSerializableElement(descriptor, 0, RemoteDocumentMetaSerializer.INSTANCE, agreementResponse.agreement);
        }
        encoder.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
