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

import unnamed.PluginDescriptor;
import unnamed.PluginSerializer;
import unnamed.Serializer;
import unnamed.SerializerArrays;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.TypeDescriptor;
import unnamed.UnknownFieldErrors;
import unnamed.ValueDecoder;
import unnamed.ValueEncoder;

public final class AgreementRequestSerializer implements PluginSerializer {
    public static final AgreementRequestSerializer INSTANCE;
    private static final TypeDescriptor descriptor;
    static {
        INSTANCE = new AgreementRequestSerializer();
        // The descriptor declares one element, and false marks it as not optional, so input
        // without it fails in the AgreementRequest constructor rather than here.
        final PluginDescriptor pluginDescriptor = new PluginDescriptor("com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementRequest", AgreementRequestSerializer.INSTANCE, 1);
        pluginDescriptor.addElement("applicantAgreements", false);
        descriptor = pluginDescriptor;
    }
    
    @Override
    public final Serializer[] childSerializers() {
        // Uses the same lazily created list serializer as serialize and deserialize, so all three
        // agree on the element type.
        return new Serializer[] { (Serializer)AgreementRequest.serializers[0].getValue() };
    }
    
    @Override
    public final Object deserialize(final ValueDecoder valueDecoder) {
        final TypeDescriptor descriptor = AgreementRequestSerializer.descriptor;
        final StructureDecoder decoder = valueDecoder.beginStructure(descriptor);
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
                    UnknownFieldErrors.throwUnknownField(j);
                    return null;
                }
                // The previous list is passed in, so a repeated key is handled by the decoder.
                // Setting n to 1 records bit 0, meaning element 0 was seen.
                list = (List)decoder.decodeSerializableElement(descriptor, 0, (Serializer)serializers[0].getValue(), (Object)list);
                n = 1;
            }
        }
        decoder.endStructure(descriptor);
        // For example, an empty object leaves n at 0 and the constructor throws. A present
        // agreements key gives n = 1.
        return new AgreementRequest(list, n);
    }
    
    @Override
    public final TypeDescriptor getDescriptor() {
        return AgreementRequestSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final ValueEncoder valueEncoder, final Object o) {
        final AgreementRequest agreementRequest = (AgreementRequest)o;
        final TypeDescriptor descriptor = AgreementRequestSerializer.descriptor;
        final StructureEncoder encoder = valueEncoder.beginStructure(descriptor);
        // The required element is written unconditionally, with no default check.
        encoder.encodeSerializableElement(descriptor, 0, (Serializer)AgreementRequest.serializers[0].getValue(), agreementRequest.agreements);
        encoder.endStructure(descriptor);
    }
    
    @Override
    public final Serializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
