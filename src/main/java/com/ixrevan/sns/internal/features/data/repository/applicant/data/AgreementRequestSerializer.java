/*
 * Converts AgreementRequest to and from a structured encoding that has exactly one required
 * element, the list of agreements. A static descriptor declares that element. serialize writes it
 * through the list serializer that AgreementRequest holds lazily. deserialize reads element
 * indices until the decoder reports the end, then passes the list and a mask of the elements it
 * saw to AgreementRequest's mask constructor, which rejects input that lacks the list.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant.data;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AgreementRequestSerializer implements GeneratedSerializer {
    public static final AgreementRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    static {
        INSTANCE = new AgreementRequestSerializer();
        // The descriptor declares one element, and false marks it as not optional, so input
        // without it fails in the AgreementRequest constructor rather than here.
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementRequest", AgreementRequestSerializer.INSTANCE, 1);
        pluginDescriptor.addElement("applicantAgreements", false);
        descriptor = pluginDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Uses the same lazily created list serializer as serialize and deserialize, so all three
        // agree on the element type.
        return new KSerializer[] { (KSerializer)AgreementRequest.serializers[0].getValue() };
    }
    
    @Override
    public final Object deserialize(final Decoder valueDecoder) {
        final SerialDescriptor descriptor = AgreementRequestSerializer.descriptor;
        final CompositeDecoder decoder = valueDecoder.beginStructure(descriptor);
        final Lazy[] serializers = AgreementRequest.serializers;
        boolean b = true;
        int n = 0;
        List list = null;
        // The loop ends only when decodeElementIndex returns -1. Any index other than 0 is unknown
        // and throws.
        while (b) {
            final int j = decoder.decodeElementIndex(descriptor);
            if (j == -1) {
                b = false;
            }
            else {
                if (j != 0) {
                    throw new UnknownFieldException(j);
                }
                // The previous list is passed in, so a repeated key is handled by the decoder.
                // Setting n to 1 records bit 0, meaning element 0 was seen.
                list = (List)decoder.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), (Object)list);
                n = 1;
            }
        }
        decoder.endStructure(descriptor);
        // For example, an empty object leaves n at 0 and the constructor throws. A present
        // agreements key gives n = 1.
        return new AgreementRequest(list, n);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return AgreementRequestSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder valueEncoder, final Object o) {
        final AgreementRequest agreementRequest = (AgreementRequest)o;
        final SerialDescriptor descriptor = AgreementRequestSerializer.descriptor;
        final CompositeEncoder encoder = valueEncoder.beginStructure(descriptor);
        // The required element is written unconditionally, with no default check.
        encoder.encodeSerializableElement(descriptor, 0, (KSerializer)AgreementRequest.serializers[0].getValue(), agreementRequest.agreements);
        encoder.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
