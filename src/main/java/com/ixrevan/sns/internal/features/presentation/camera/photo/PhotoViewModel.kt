package com.ixrevan.sns.internal.features.presentation.camera.photo

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.common.fromHtml
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.features.data.model.common.DocumentMapper
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions
import com.ixrevan.sns.internal.features.domain.CountryResultData
import com.ixrevan.sns.internal.features.domain.CountryUseCase
import com.ixrevan.sns.internal.features.domain.DocumentsUseCase
import com.ixrevan.sns.internal.features.domain.ekyc.EkycSourceUseCase
import com.ixrevan.sns.internal.features.domain.ekyc.EkycUseCase
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * What the selector shows: [title], the country field ([country], or [countryPlaceholder] while
 * none is chosen), the country's document types ([content]: a [Chooser], or an [Info] when the
 * country has none) and the [footer] with Continue.
 */
class SelectorState(
    @JvmField val title: String?,
    @JvmField val countryPlaceholder: String?,
    @JvmField val country: CountryItem?,
    @JvmField val content: ChooserContent,
    @JvmField val footer: Footer?,
) : UiState()

/** The user tapped the country field: the country picker opens. */
object ShowCountryPicker : ScreenIntent

/** The user pressed Continue: the choice goes back as the screen's result. */
object ContinueSelection : ScreenIntent

/**
 * The document selector of the step [idDocSetType]: the countries that the configuration offers
 * documents in ([CountryUseCase]), one preselected (the argument [prefillCountry], else the
 * applicant's, else the configuration's, the first that is offered), the document types of the
 * chosen country ([DocumentsUseCase]) and its eKYC sources ([EkycSourceUseCase]), a single one chosen by itself ([SingleItemSelector]). A
 * country picked in the picker is reported to the host (`CountrySelected`); Continue ends the
 * screen with the choice ([FinishWithResultHandler]).
 */
class PhotoViewModel(
    private val idDocSetType: String,
    private val prefillCountry: String?,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    val repositoryExtensions: DocumentsRepositoryExtensions,
    private val documentsUseCase: DocumentsUseCase,
    val configUseCase: CountryUseCase,
    @Suppress("UNUSED_PARAMETER") ekycUseCase: EkycUseCase,
    private val ekycSourceUseCase: EkycSourceUseCase,
) : BaseScreenViewModel(commonRepository, dynamicRepository) {

    /** The step that errors are reported for. */
    val errorSource: String
        get() = idDocSetType

    private val countries = MutableStateFlow<CountryResultData?>(null)

    val selectedCountry = MutableStateFlow<CountryItem?>(null)

    val selected = MutableStateFlow<ChooserEntry?>(null)

    /** The country picker to open, with the countries to choose from. */
    val selectionEvents = MutableSharedFlow<CountryPickerDialogState?>(extraBufferCapacity = 1)

    override fun getDocumentType(): String = idDocSetType

    /** The step's text [key] (its `%s` the step) among [step]'s strings. */
    fun stepText(step: DynamicRepository, key: String): String? = step.getString(String.format(key, idDocSetType))

    override fun onFirstAttach() {
        viewModelScope.launch {
            ConsumeRequestFlow(this@PhotoViewModel)(FlowCollector { data ->
                countries.value = data ?: return@FlowCollector
                @Suppress("UNCHECKED_CAST")
                val offered = data.countries as Map<String, String>
                val code = listOf(prefillCountry, data.userCountryData.infoCountry, data.currentCountryKey).firstOrNull { it in offered }
                selectedCountry.value = code?.let { CountryItem(it, offered.getValue(it)) }
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> {
        val step = input.dynamicRepository ?: return emptyFlow<Any>()
        val documents = selectedCountry.map { country ->
            country?.let { documentsUseCase.documentTypes(idDocSetType, it.code) }.orEmpty().map { type ->
                ChooserEntry(DocumentOptionIdentifier(country!!.code, DocumentType(type)), DocumentMapper.parse(type).title(step, country.code))
            } + country?.let { ekycSourceUseCase.sources(it.code) }.orEmpty().mapNotNull { source ->
                source.id?.let { ChooserEntry(EkycOptionIdentifier(country!!.code, it), step.getString("sns_ekyc_${it}_name") ?: it) }
            }
        }.onEach(SingleItemSelector(this, null) as suspend (List<ChooserEntry>) -> Unit)
        val footer = flow { FooterLoader(this@PhotoViewModel, step)(this) }
        return combine(selectedCountry, documents, selected, footer) { country, entries, entry, footerState ->
            val empty = stepText(step, "sns_step_%s_selector_iddoc_listIsEmpty").orEmpty()
            SelectorState(
                stepText(step, "sns_step_%s_selector_iddoc_prompt"),
                stepText(step, "sns_step_%s_selector_country_placeholder"),
                country,
                if (country != null && entries.isEmpty()) {
                    Info(fromHtml(empty, (repositoryExtensions as DomainDependencies).environment.apiBaseUrl))
                } else {
                    Chooser(entries, entry)
                },
                footerState as Footer?,
            )
        }.onStart { BuildViewStateFlow(this@PhotoViewModel)() }
            .catch { ErrorHandler(this@PhotoViewModel)(this as FlowCollector<Any?>, it) }
    }

    /** Chooses [entry] of the country's document types. */
    fun selectItem(entry: ChooserEntry) {
        selected.value = entry
    }

    @Suppress("UNCHECKED_CAST")
    override fun intent(intent: ScreenIntent) {
        when (intent) {
            is OnItemSelected -> selectItem(intent.item)
            is OnCountrySelected -> {
                val country = intent.country ?: return
                selected.value = null
                selectedCountry.value = country
                viewModelScope.launch(block = CountrySelectedEventSender(country, null) as suspend CoroutineScope.() -> Unit)
            }
            ShowCountryPicker -> viewModelScope.launch {
                val offered = countries.value?.countries.orEmpty()
                SelectedCountryCollector(this@PhotoViewModel, CountryPickerDialogState(offered.map { CountryItem(it.key.toString(), it.value.toString()) }))()
            }
            ContinueSelection -> viewModelScope.launch { FinishWithResultHandler(this@PhotoViewModel)() }
        }
    }
}
