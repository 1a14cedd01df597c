package com.ixrevan.sns.internal.features.data.model.common

import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteField

/** An option of a list: the [value] sent and the [title] shown, with an optional [description]. */
data class NameValuePair @JvmOverloads constructor(
    @JvmField val value: String,
    @JvmField val title: String,
    @JvmField val description: String? = null,
)

/** A field of the applicant's data, by the [key] that the backend and the profile name it. */
abstract class FieldKey(private val key: String) {
    fun getKey(): String = key

    val value: String get() = key

    override fun equals(other: Any?) = other is FieldKey && other.javaClass == javaClass && other.key == key

    override fun hashCode() = key.hashCode()

    override fun toString() = key
}

object TitleKey : FieldKey("title")
object FirstNameKey : FieldKey("firstName")
object MiddleNameKey : FieldKey("middleName")
object LastNameKey : FieldKey("lastName")
object SurnameKey : FieldKey("surname")
object DateOfBirthKey : FieldKey("dob")
object CountryKey : FieldKey("country")
object NationalityKey : FieldKey("nationality")
object StateKey : FieldKey("state")
object CityKey : FieldKey("city")
object StreetKey : FieldKey("street")
object AddressKey : FieldKey("address")
object ZipKey : FieldKey("zip")
object PostalCodeKey : FieldKey("postalCode")
object EmailKey : FieldKey("email")
object PhoneKey : FieldKey("phone")
object DocumentNumberKey : FieldKey("documentNumber")
object DynamicFieldKey : FieldKey("dynamicField")
object OptionKey : FieldKey("option")
object CustomFieldKey : FieldKey("customField")
object TownKey : FieldKey("town")
object PostCodeKey : FieldKey("postCode")
object SubStreetKey : FieldKey("subStreet")
object BuildingNumberKey : FieldKey("buildingNumber")
object FlatNumberKey : FieldKey("flatNumber")

/** The applicant's tax numbers, a list of country and number pairs. */
object TinFieldKey : FieldKey("tin")

/** The country of the applicant's tax number at [index]. */
class TinCountryFieldKey(@JvmField val index: Int) : FieldKey("tin[$index].country")

/** The number of the applicant's tax number at [index]. */
class TinNumberFieldKey(@JvmField val index: Int) : FieldKey("tin[$index].number")

object FieldKeys {
    private val named = listOf(
        TitleKey, FirstNameKey, MiddleNameKey, LastNameKey, SurnameKey, DateOfBirthKey, CountryKey, NationalityKey,
        StateKey, CityKey, StreetKey, AddressKey, ZipKey, PostalCodeKey, EmailKey, PhoneKey, DocumentNumberKey,
        DynamicFieldKey, OptionKey, CustomFieldKey, TinFieldKey, TownKey, PostCodeKey, SubStreetKey, BuildingNumberKey, FlatNumberKey,
    ).associateBy { it.getKey() }

    /** The key the backend's field [name] stands for; null for a name this SDK does not know. */
    @JvmStatic
    fun fromName(name: String?): FieldKey? = named[name]
}

/** A field of the applicant data step: its [key], whether it must be filled, and the [options] to choose from, if any. */
data class ApplicantDataTextField @JvmOverloads constructor(
    @JvmField val key: FieldKey,
    @JvmField val isRequired: Boolean,
    @JvmField val options: List<NameValuePair>? = null,
)

/** A field of an address the user confirms: its definition, its [value] and whether the user may change it. */
data class AddressField(@JvmField val field: ApplicantDataTextField, @JvmField val value: String?, @JvmField val readOnly: Boolean)

/** What a message says of a field: its [name] as the user reads it. */
class FieldDescription(@JvmField val name: String?)

/** The applicant's profile as the backend keeps it; fields it has no property for are in the first of [customFields]. */
class ApplicantProfile(
    @JvmField val title: String?,
    @JvmField val street: String?,
    @JvmField val surname: String?,
    @JvmField val middleName: String?,
    @JvmField val city: String?,
    @JvmField val country: String?,
    @JvmField val email: String?,
    @JvmField val zip: String?,
    @JvmField val state: String?,
    @JvmField val nationality: String?,
    @JvmField val postalCode: String?,
    @JvmField val customFields: List<Map<String, String>>?,
)

/** How many files a file field takes, or how long a text may be, from a field's `limitType` ("count:3", "size:10"). */
abstract class UploadLimit

class CountLimit(@JvmField val count: Int) : UploadLimit()

class SizeLimit(@JvmField val limit: Limit) : UploadLimit() {
    class Limit(@JvmField val maxSize: Int)
}

object UploadLimitCompanion {
    @JvmStatic
    fun fromType(limitType: String?): UploadLimit? {
        val parts = limitType?.split(':') ?: return null
        val number = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: return null
        return when (parts[0].trim()) {
            "count" -> CountLimit(number)
            "size" -> SizeLimit(SizeLimit.Limit(number))
            else -> null
        }
    }
}

/** Where a form field's content comes from: a text, or a list with one option chosen. */
abstract class DataSource

class TextData(@JvmField val value: CharSequence) : DataSource()

class ListData(@JvmField val name: String?, @JvmField val options: List<NameValuePair>, @JvmField val selectedIndex: Int) : DataSource()

/** The fields of the applicant data step that the backend asks for, from the step's requirement. */
fun Applicant.applicantDataFields(): List<RemoteField> = requirementFor(DocumentType("APPLICANT_DATA"))?.fields.orEmpty()
