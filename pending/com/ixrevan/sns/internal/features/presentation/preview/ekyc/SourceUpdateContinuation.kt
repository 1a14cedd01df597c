/*
 * Rebuilds the eKYC preview form when a source is chosen. It reads resources and the current
 * country from the view model, records the chosen source id, and builds an ordered item list: an
 * optional country field, an optional source picker, an instructions text, then one form item per
 * field of the selected source. A single values map is passed to every form item, and saved values
 * are added to it field by field, so later items see values written for earlier ones. The final
 * map becomes the view model's field values, and the items and any OAuth instructions go into its
 * state.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.core.common.MapUtils
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataField
import com.ixrevan.sns.internal.features.data.model.common.CountryKey
import com.ixrevan.sns.internal.features.data.model.common.CountryOfBirthKey
import com.ixrevan.sns.internal.features.data.model.common.ListData
import com.ixrevan.sns.internal.features.data.model.common.NameValuePair
import com.ixrevan.sns.internal.features.data.model.common.PlaceOfBirthKey
import com.ixrevan.sns.internal.features.data.model.common.TextData
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ConfirmationType
import com.ixrevan.sns.internal.features.domain.appdata.ApplicantDataFieldError
import com.ixrevan.sns.internal.features.domain.ekyc.EkycValidationUseCase
import com.ixrevan.sns.internal.features.presentation.utils.AppDataFormMapper
import com.ixrevan.sns.internal.features.presentation.utils.FieldValueResolver
import com.ixrevan.sns.internal.features.presentation.utils.PreviewItemMapper
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.log.LogHolder

/**
 * Rebuilds the eKYC preview form after the source identified by [sourceId] has been selected
 * and pushes the resulting items into the state of [viewModel].
 */
internal class SourceUpdateContinuation(
    private val viewModel: EkycViewModel,
    private val sourceId: String?,
    private val appDataItems: List<ApplicantDataFieldError>,
) {
    suspend operator fun invoke() {
        val resources = viewModel.resources
        // Without resources it reports an IllegalStateException with the document type and returns
        // before selectedSourceId or state are changed.
        if (resources == null) {
            viewModel.throwError(
                IllegalStateException("resources is null"),
                viewModel.document.type.value,
            )
            return
        }

        LogHolder.i("EKyc", "Update source, sourceId=$sourceId")

        // Sources for the current country, from the configured eKYC sources for this document
        // type. This is null when there is no country, no such config, or no entry for that
        // country.
        val sources = viewModel.currentCountry()?.let { country ->
            val ekycSources = viewModel.resources?.config?.ekycSources
            EkycValidationUseCase.getSources(
                viewModel.document.type.value,
                ekycSources,
            )?.get(country)
        }

        LogHolder.i("EKyc", "Update source, country=${viewModel.currentCountry()}, sources=$sources")

        // Set this early so that selectedSource() and the selectedSourceId read in the per-field
        // loop below both see the new id.
        viewModel.selectedSourceId = sourceId

        val items = ArrayList<Any>()
        val strings = viewModel.getStrings()

        // Starts with only source_id and country. Both are omitted when null.
        var values: MutableMap<String, String> = LinkedHashMap()
        if (sourceId != null) {
            values["source_id"] = sourceId
        }
        viewModel.currentCountry()?.let { values["country"] = it }

        // The country field is shown only when no source is predefined.
        var countryField: ApplicantDataField? = null
        if (viewModel.predefinedSource == null) {
            val placeholder = viewModel.getString("sns_ekyc_country_placeholder")
            val field = ApplicantDataField(key = CountryKey, isRequired = true, placeholder = placeholder)
            countryField = field
            val country = viewModel.currentCountry()
            val config = viewModel.getConfig()
            val provider = if (sourceId != null) {
                viewModel.createOptionsProvider(strings, viewModel.currentCountry(), sourceId)
            } else {
                null
            }
            // The country field's error is the first entry whose item is an ApplicantDataField
            // keyed by CountryKey.
            val error = appDataItems.firstOrNull {
                val item = it.item
                item is ApplicantDataField && item.key == CountryKey
            }
            items.add(
                AppDataFormMapper.toFormItem(
                    field,
                    country,
                    config,
                    resources,
                    strings,
                    provider,
                    error?.error,
                    values,
                    emptyMap<String, String>(),
                )
            )
        }

        // The picker appears only with two or more sources. If sourceId is null or not listed,
        // selectedIndex is -1. For example, with sources [a, b] and sourceId "b", the index is 1.
        if (viewModel.predefinedSource == null && sources != null && sources.size > 1) {
            val title = viewModel.getString("sns_ekyc_%s_title".format("source"))
            val selectedIndex = sources.indexOfFirst { it.id == sourceId }
            val options = sources.map { source ->
                val id = source.id
                val name = if (id != null) viewModel.dynamicUseCase.resolve("name", id, null) else null
                // The display name comes from the dynamic "name" text, falling back to the id and
                // then to an empty string.
                NameValuePair(id ?: "", name ?: source.id ?: "")
            }
            items.add(PreviewItemMapper.toItem(ListData(selectedIndex, title, options), "source_id"))
        }

        val selectedSource = viewModel.selectedSource()
        val sourceFields = selectedSource?.fields
        // OAuth needs all three conditions. A null config counts as not disabled.
        val showOauth = selectedSource?.confirmationType == ConfirmationType.OAUTH &&
            !FeatureFlags.ekycOauthDisabled.isEnabled() &&
            resources.config?.oauthDisabled != true

        val instructionsText = if (sourceId != null) {
            // Blank instructions are treated as absent.
            viewModel.dynamicUseCase.resolve("instructions", sourceId, null)?.takeUnless { it.isBlank() }
        } else {
            null
        }

        // With OAuth shown, the plain text item is skipped and the instructions go inside
        // OauthInstructions instead.
        if (!showOauth && instructionsText != null) {
            items.add(PreviewItemMapper.toItem(TextData(instructionsText), null))
        }

        val oauthInstructions = if (showOauth && sourceId != null) {
            // The dynamic texts fall back to the given string keys.
            val title: CharSequence? =
                viewModel.dynamicUseCase.resolve("instructionsTitle", sourceId, "sns_ekyc_instructions_oauth_title")
            val buttonText: CharSequence? =
                viewModel.dynamicUseCase.resolve("submitData", sourceId, "sns_ekyc_action_continue")
            OauthInstructions(title, instructionsText, buttonText)
        } else {
            null
        }

        var fields: List<ApplicantDataField> = sourceFields ?: emptyList()
        // The country field, when present, is put first so the checks below see the complete field
        // list.
        countryField?.let { fields = listOf(it) + fields }

        val country = viewModel.currentCountry()
        val merged = LinkedHashMap<String, String?>()
        merged.putAll(values)
        val applicantInfo = resources.applicantInfo
        val countries = resources.countries
        // Prefer the requested country, fall back to the current one, but only if it is supported.
        val resolvedCountry = merged["country"]?.takeIf { countries.containsKey(it) }
            ?: country?.takeIf { countries.containsKey(it) }
        merged["country"] = resolvedCountry
        merged["msdk_local_tin_validation_country"] = resolvedCountry
        // At this point merged holds only source_id and the country keys, so countryOfBirth is
        // taken from applicantInfo when place of birth is asked for without its own
        // country-of-birth field.
        if (AppDataFormMapper.hasField(fields, PlaceOfBirthKey)) {
            if (!AppDataFormMapper.hasField(fields, CountryOfBirthKey)) {
                merged["countryOfBirth"] = merged["countryOfBirth"]
                    ?: applicantInfo?.let { FieldValueResolver.valueOf(it, CountryOfBirthKey) }
            }
        }
        // Dropping the null entries turns the map back into a String-to-String map that the field
        // items can share.
        values = MapUtils.filterNotNullValues(merged).toMutableMap()

        if (sourceFields != null) {
            val formItems = sourceFields.map { field ->
                val key = field.key
                // A field with a null key gets no error.
                val error = if (key != null) {
                    appDataItems.firstOrNull {
                        val item = it.item
                        item is ApplicantDataField && item.key == key
                    }?.error
                } else {
                    null
                }
                // A saved form value wins over applicant info. It is written into values before
                // toFormItem, so this item and every later one see it.
                val savedValue = viewModel.savedFieldValues()[field.key?.id()]
                    ?: viewModel.applicantInfo?.let { FieldValueResolver.valueOf(it, field.key) }
                val fieldKey = field.key
                if (fieldKey != null && savedValue != null) {
                    values[fieldKey.id()] = savedValue
                }
                val fieldCountry = viewModel.currentCountry()
                val config = viewModel.getConfig()
                // This holds the sourceId stored above, so it gives the same provider as the
                // country field.
                val selectedId = viewModel.selectedSourceId
                val provider = if (selectedId != null) {
                    viewModel.createOptionsProvider(strings, viewModel.currentCountry(), selectedId)
                } else {
                    null
                }
                AppDataFormMapper.toFormItem(
                    field,
                    fieldCountry,
                    config,
                    resources,
                    strings,
                    provider,
                    error,
                    values,
                    emptyMap<String, String>(),
                )
            }
            // Source field items come after the country field, the picker and the instructions
            // text.
            items.addAll(formItems)
        }

        // Stores the merged values, including saved and prefilled entries, before publishing the
        // new items and OAuth instructions.
        viewModel.fieldValues = values
        viewModel.updateState { state ->
            viewModel.buildPreviewState(state, sourceId, items, oauthInstructions)
        }
    }
}
