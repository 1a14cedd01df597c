package com.ixrevan.sns.internal.features.data.model.common.remote

/**
 * A document of the configuration that the applicant agrees to before the first step (`documents`):
 * the configuration's string [key] of its text, its [meta] (country code, links, text) and where it
 * applies ([location]).
 */
class RemoteDocument(
    @JvmField val key: String?,
    @JvmField val meta: RemoteDocumentMeta?,
    @JvmField val location: RemoteDocumentLocation?,
)

/** Where a [RemoteDocument] applies: its [country] (e.g. "USA"). */
class RemoteDocumentLocation(@JvmField val country: String?)
