package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.core.presentation.form.FormListener
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormPage
import com.ixrevan.sns.internal.core.presentation.form.model.DocumentFieldItem
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormSection
import com.ixrevan.sns.internal.core.presentation.form.model.FormTextItem
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SectionItem
import com.ixrevan.sns.internal.core.presentation.form.model.TextFormField
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataField
import com.ixrevan.sns.internal.log.LogHolder
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The e-sign screen's state ([ESignViewModel]): the page on show ([step]) and whether it waits for the backend. */
data class ESignState(
    val step: ESignView,
    val button: String?,
    val buttonEnabled: Boolean,
    val analytics: AnalyticsEvent?,
    val isLoading: Boolean,
)

/** The signer's data form, of [fields]. */
data class ESignProvidedDataState(val fields: List<ApplicantDataField>) : ESignView()

/** The agreements; Continue once the last one was seen ([isLastItemVisible]). */
data class ESignAgreementState(val isLastItemVisible: Boolean) : ESignView()

/** The documents with their check boxes; Continue once all are ticked ([isButtonEnabled]); a document being downloaded. */
data class ESignDocumentsState(val isButtonEnabled: Boolean, val download: ESignDownloadState? = null) : ESignView()

data class ESignDownloadState(val isDownloading: Boolean)

/** The code, another one after [resendRemainingSec]. */
data class ESignOtpState(val resendRemainingSec: Int) : ESignView()

/** A downloaded document to open. */
data class ESignOpenFileEvent(val file: File, val fileName: String)

/** An error's payload: giving up ends the flow. */
object ESignCancel

/** An error's payload: trying again asks for a code again. */
object ESignOtpRetry

/** An error's payload: trying again sends [code] again. */
data class ESignCode(val code: String)

/**
 * The form of [viewModel] as the built form engine shows it ([FormListener]): a document as check
 * boxes under its tappable title, a section as a heading, a text as a text; the user's values and
 * taps go back to [viewModel] with its own items.
 */
internal class ESignFormListener(private val viewModel: ESignViewModel) : FormListener {

    override val formState: StateFlow<FormState?> = viewModel.getFormState()
        .map { state -> state.copy(pages = state.pages.map { FormPage(it.index, it.title, it.subtitle, it.items.map(::shown)) }) }
        .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, null)

    override val formValues = HashMap<String, List<String>>()

    private fun shown(item: FormField): FormField = when (item) {
        is DocumentFieldItem -> MultiselectFormField(item.payload(), item.sectionId, icon = item.icon)
        is FormSection -> SectionItem(item.payload(), item.sectionId)
        is FormTextItem -> TextFormField(item.entry.description.orEmpty(), item.sectionId)
        else -> item
    }

    /** The view model's own item that [field] shows. */
    private fun original(field: FormField): FormField =
        viewModel.getFormState().value.pages.flatMap { it.items }.firstOrNull { it.sectionId == field.sectionId && it.payload().id == field.payload().id } ?: field

    override fun onFieldValueChanged(field: FormField, value: String?) {
        super.onFieldValueChanged(field, value)
        viewModel.onFieldValueUpdated(original(field), value)
        viewModel.onFieldValueChanged(original(field), value)
    }

    override fun onFieldValuesChanged(field: FormField, values: List<String>?) {
        super.onFieldValuesChanged(field, values)
        viewModel.onFieldValuesChanged(original(field), values)
    }

    override fun onItemTitleClick(field: FormField) = viewModel.onFieldClicked(original(field))
}

/** The view model's log (the SDK's one log). */
internal val LogHolder.main: LogHolder get() = this

internal val LogHolder.common: LogHolder get() = this

internal fun LogHolder.w(tag: String, message: String, throwable: Throwable?) = logger.e(tag, message, throwable)
