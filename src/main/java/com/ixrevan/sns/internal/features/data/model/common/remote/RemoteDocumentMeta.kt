package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * An agreement document as the backend describes it, and as the applicant accepts it: its [code]
 * (the country), its string [keys] and [tags], the [url] and [privacyLink] it links to and its
 * [html] text.
 */
data class RemoteDocumentMeta(
    @JvmField val code: String? = null,
    @JvmField val keys: List<String>? = null,
    @JvmField val tags: List<String>? = null,
    @JvmField val url: String? = null,
    @JvmField val privacyLink: String? = null,
    @JvmField val html: String? = null,
)

/** [RemoteDocumentMeta] as JSON: each field optional and nullable; an absent one is left out. */
object RemoteDocumentMetaSerializer : KSerializer<RemoteDocumentMeta> {
    private val text = String.serializer().nullable
    private val list = ListSerializer(String.serializer()).nullable

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(RemoteDocumentMeta::class.java.name) {
        element("code", text.descriptor, isOptional = true)
        element("keys", list.descriptor, isOptional = true)
        element("tags", list.descriptor, isOptional = true)
        element("url", text.descriptor, isOptional = true)
        element("privacyLink", text.descriptor, isOptional = true)
        element("html", text.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: RemoteDocumentMeta) = encoder.encodeStructure(descriptor) {
        value.code?.let { encodeSerializableElement(descriptor, 0, text, it) }
        value.keys?.let { encodeSerializableElement(descriptor, 1, list, it) }
        value.tags?.let { encodeSerializableElement(descriptor, 2, list, it) }
        value.url?.let { encodeSerializableElement(descriptor, 3, text, it) }
        value.privacyLink?.let { encodeSerializableElement(descriptor, 4, text, it) }
        value.html?.let { encodeSerializableElement(descriptor, 5, text, it) }
    }

    override fun deserialize(decoder: Decoder): RemoteDocumentMeta = decoder.decodeStructure(descriptor) {
        var meta = RemoteDocumentMeta()
        var index = decodeElementIndex(descriptor)
        while (index != CompositeDecoder.DECODE_DONE) {
            meta = when (index) {
                0 -> meta.copy(code = decodeSerializableElement(descriptor, 0, text))
                1 -> meta.copy(keys = decodeSerializableElement(descriptor, 1, list))
                2 -> meta.copy(tags = decodeSerializableElement(descriptor, 2, list))
                3 -> meta.copy(url = decodeSerializableElement(descriptor, 3, text))
                4 -> meta.copy(privacyLink = decodeSerializableElement(descriptor, 4, text))
                5 -> meta.copy(html = decodeSerializableElement(descriptor, 5, text))
                else -> throw SerializationException("unknown element $index")
            }
            index = decodeElementIndex(descriptor)
        }
        meta
    }
}
