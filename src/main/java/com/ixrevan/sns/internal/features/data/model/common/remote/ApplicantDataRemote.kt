package com.ixrevan.sns.internal.features.data.model.common.remote

import com.ixrevan.sns.internal.features.data.model.common.NameValuePair

/** A field of the applicant data step as the backend asks for it: enabled, required, its options and stored [value]. */
class RemoteField @JvmOverloads constructor(
    @JvmField val name: String?,
    @JvmField val enabled: Boolean = true,
    @JvmField val required: Boolean = false,
    @JvmField val options: List<NameValuePair>? = null,
    @JvmField val value: RemoteFieldValue? = null,
)

/** What a field holds on the backend, where it is more than a text. */
abstract class RemoteFieldValue

/** The applicant's tax numbers. */
class RemoteTinList(@JvmField val items: List<TinValue>?) : RemoteFieldValue()

/** A tax number: the country (alpha-3) that issued it and the number. */
data class TinValue(@JvmField val country: String?, @JvmField val number: String?)

/** A country's telephone code, e.g. "+44". */
class CountryPhoneInfo(@JvmField val phoneCode: String?)

/**
 * The applicant data that the profile update sends: values by field key, and the tax numbers; [completed]
 * (sent only when true) ends an upload step whose pages are sent ([UploadCompletionRequest]).
 */
open class ProfileRequest(val fields: Map<String, String>, val tins: List<TinValue>, val completed: Boolean? = null)

/** The profile update that ends an upload step: the pages sent (the bank card's) are complete. */
class UploadCompletionRequest : ProfileRequest(emptyMap(), emptyList(), true)
