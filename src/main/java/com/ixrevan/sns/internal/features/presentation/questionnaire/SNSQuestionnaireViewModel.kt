package com.ixrevan.sns.internal.features.presentation.questionnaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.core.presentation.form.FormData
import com.ixrevan.sns.internal.core.presentation.form.FormPage
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.BoolFormField
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarFormField
import com.ixrevan.sns.internal.core.presentation.form.model.EditTextFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldKeys
import com.ixrevan.sns.internal.core.presentation.form.model.MultipleCountryFormField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField
import com.ixrevan.sns.internal.core.presentation.form.model.RadioGroupFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField
import com.ixrevan.sns.internal.core.presentation.form.model.TextAreaFieldItem
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.applicant.QuestionnaireAnswer
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.country.CountryNames
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A questionnaire step: the questionnaire [questionnaireId] as the backend defines it, one page a
 * section. Its [step] is the paging: INIT while it loads, PAGE while a page is on show, CHANGE_PAGE
 * while Continue moves on. Continue checks the page's required answers (their errors show under the
 * fields) and goes to the next page; on the last page it sends the answers and the step is [done].
 */
internal class SNSQuestionnaireViewModel(
    private val questionnaireId: String,
    private val applicantRepository: ApplicantRepository,
    private val strings: DynamicRepository,
) : ViewModel(), FormViewModel {

    override val formState = MutableStateFlow<FormState?>(null)

    override val formValues = HashMap<String, List<String>>()

    val step = MutableStateFlow(Step.INIT)

    /** The backend's error, when it refused the answers or the questionnaire did not load. */
    val error = MutableStateFlow<CharSequence?>(null)

    val done = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            try {
                val questionnaire = applicantRepository.getQuestionnaire(questionnaireId)
                val pages = questionnaire.sections.orEmpty().mapIndexed { index, section ->
                    FormPage(index, section.title, section.desc, section.items.orEmpty().map { itemOf(it, section.id) })
                }
                formState.value = FormState(0, pages, null, FormData())
                step.value = Step.PAGE
            } catch (e: Exception) {
                error.value = e.message
            }
        }
    }

    /** Continue: the page's required answers are checked; then the next page, or the answers are sent. */
    fun onContinue() {
        val state = formState.value ?: return
        val page = state.page ?: return
        val required = strings.getString("sns_data_error_fieldIsRequired") ?: ""
        val checked = page.items.map { item ->
            item.withError(required.takeIf { item.payload().required == true && values(item).orEmpty().all { it.isBlank() } })
        }
        val pages = state.pages.toMutableList().also { it[state.index] = FormPage(page.index, page.title, page.subtitle, checked) }
        if (checked.any { it.error != null }) {
            formState.value = FormState(state.index, pages, null, state.data)
            return
        }
        if (state.index + 1 < pages.size) {
            step.value = Step.CHANGE_PAGE
            formState.value = FormState(state.index + 1, pages, null, state.data)
            step.value = Step.PAGE
            return
        }
        val answers = pages.associate { p ->
            p.items.first().sectionId.orEmpty() to p.items.associate { it.payload().id.orEmpty() to values(it).orEmpty() }
        }
        viewModelScope.launch {
            try {
                applicantRepository.submitQuestionnaire(QuestionnaireAnswer(questionnaireId, answers))
                done.value = true
            } catch (e: Exception) {
                error.value = e.message
            }
        }
    }

    private fun itemOf(item: RequestPayload, sectionId: String?): FormField = when (item.type) {
        "textArea" -> TextAreaFieldItem(item, sectionId)
        "radio" -> RadioGroupFormField(item, sectionId)
        "select" -> FormFieldData(item, sectionId)
        "multiSelect" -> MultiselectFormField(item, sectionId)
        "bool" -> BoolFormField(item, sectionId)
        "date" -> CalendarFormField(item, sectionId)
        "country" -> SelectionCountryFormField(item, sectionId, countryNames = CountryNames.byAlpha3)
        "countries" -> MultipleCountryFormField(item, sectionId, countryNames = CountryNames.byAlpha3)
        else -> EditTextFormField(item, sectionId)
    }
}
