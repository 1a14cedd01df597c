package com.ixrevan.sns.internal.features.presentation.consent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.UiEvent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.internal.core.common.CompletionDefaults
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.toDocumentSelection
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions
import com.ixrevan.sns.internal.features.domain.AcceptAgreementUseCase
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import com.ixrevan.sns.internal.features.presentation.utils.AgreementTextFormatter
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideValidator
import com.ixrevan.sns.internal.features.presentation.utils.OpenUrlAction
import com.ixrevan.sns.internal.features.presentation.utils.ShowContentAction
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The agreement screen before the first step: the configuration's documents, each untagged one a
 * country's agreement and each tagged one ([DocumentSideValidator.hasMatchingTag]) a text that
 * applies to all. The user picks the country where there are several, taps the terms links and
 * accepts; the chosen agreement and the general ones go to the backend ([AcceptAgreementUseCase])
 * and the flow goes on.
 */
internal class AgreementSelectorViewModel(
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val applicantRepository: ApplicantRepository,
    private val acceptAgreementUseCase: AcceptAgreementUseCase,
    deps: DocumentsRepositoryExtensions,
    private val savedStateHandle: SavedStateHandle,
) : BaseScreenViewModel(commonRepository, dynamicRepository) {

    /** The configuration: its documents, strings and locale, and the applicant. */
    private val configuration = dynamicRepository
    @JvmField
    val agreementTextFormatter = AgreementTextFormatter(deps)

    /** The position, among the configuration's documents, of the agreement chosen; null until one is. */
    private val selectedAgreementId = savedStateHandle.getStateFlow<Int?>(KEY_SELECTED, null)

    private val documents get() = configuration.documents.orEmpty()

    /**
     * The countries offered: each country's agreement by its position, all of them when the user
     * chooses (DocumentSideValidator.isDoubleSided), else the first; one alone is chosen at once.
     */
    private val countries: List<CountryWrapperItem> by lazy {
        val all = documents.withIndex().filterNot { DocumentSideValidator.hasMatchingTag(it.value) }
            .map { CountryWrapperItem(it.index, CountryItem(it.value.meta?.code.orEmpty(), countryName(it.value.meta?.code))) }
        val applicant = configuration.applicant
        val choose = applicant == null || DocumentSideValidator.isDoubleSided(configuration.config?.toDocumentSelection(), applicant, documents)
        (if (choose) all else all.take(1)).also { if (it.size == 1) select(it.first().id) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<ViewState> =
        combine(selectedAgreementId, flowOf(countries), ViewStateBuilder(input, this, null) as suspend (Int?, List<CountryWrapperItem>) -> ViewState)
            .catch(ErrorLogger(null) as suspend FlowCollector<ViewState>.(Throwable) -> Unit)

    override fun intent(intent: ScreenIntent) {
        when (intent) {
            is OnCountrySelected -> select(intent.agreementId)
            is OnTermsLinksClicked -> when (val action = AgreementTextFormatter.resolveLink(intent.type, documents)) {
                is ShowContentAction -> fireEvent(ShowAgreementEvent(action.html))
                is OpenUrlAction -> fireEvent(OpenLinkEvent(action.url))
            }
            OnAcceptClicked -> acceptAgreement()
        }
    }

    private fun select(id: Int) {
        savedStateHandle[KEY_SELECTED] = id
    }

    /** Reports the agreement ([AgreeAnalyticsEvent]), sends the chosen one, then the general ones; on success the flow goes on. */
    private fun acceptAgreement() {
        val id = selectedAgreementId.value ?: return
        documents.getOrNull(id)?.let { fireEvent(AgreeAnalyticsEvent(it.meta?.code.orEmpty(), it.key.orEmpty())) }
        val accepted = listOfNotNull(documents.getOrNull(id)?.meta) + documents.filter { DocumentSideValidator.hasMatchingTag(it) }.mapNotNull { it.meta }
        viewModelScope.launch {
            val applicant = configuration.applicant ?: applicantRepository.getApplicant()
            acceptAgreementUseCase.acceptAgreement(applicantRepository, applicant, accepted, false)
                .onSuccess { finish(CompletionDefaults.NONE) }
                .onFailure { throwError(it, null) }
        }
    }

    /** The English (or the configuration's language) name of the country of alpha-3 [code]; the code when unknown. */
    private fun countryName(code: String?): String = Locale.getISOCountries().map { Locale("", it) }
        .firstOrNull { it.isO3Country == code }?.getDisplayCountry(configuration.locale ?: Locale.ENGLISH) ?: code.orEmpty()

    /** Opens [url] outside the SDK. */
    class OpenLinkEvent(@JvmField val url: String) : UiEvent

    private companion object {
        const val KEY_SELECTED = "selectedAgreementId"
    }
}
