package com.ixrevan.sns.internal.features.presentation.sumsubid

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.applicant.SumsubIdAnswer
import com.ixrevan.sns.internal.features.data.repository.applicant.SumsubIdOptions
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** What the user does on the reusable-identity screen; the renderer sends these to [SumsubIdViewModel.onEvent]. */
data class ConsentChanged(val checked: Boolean)
data class OpenLink(val url: String)
data class TextChanged(val text: String)
object Continue
object Cancel
object WebDone

/** Asks the screen to open [url] (the system's browser), or to close ([CloseSumsubId]). */
class OpenUrl(@JvmField val url: String) : ViewEvent
object CloseSumsubId : ViewEvent

/**
 * The reusable identity, page by page: the consent (Continue enabled once ticked), a text question,
 * the documents to share (check boxes, one choice of each radio group), the email; the answers then
 * go to the backend, which shows the identity's web page; a link that the page opens ends it.
 */
internal class SumsubIdViewModel(
    commonRepository: CommonRepository,
    private val strings: DynamicRepository,
    private val applicantRepository: ApplicantRepository,
) : BaseScreenViewModel(commonRepository, strings) {

    private enum class Page { CONSENT, QUESTION, DOCUMENTS, EMAIL, WEB, DONE }

    private val page = MutableStateFlow<ConsentState?>(null)
    private var step = Page.CONSENT
    private var consent = false
    private var answer = ""
    private var email = ""
    private var error: CharSequence? = null
    private var options: SumsubIdOptions? = null
    private var documents: List<SNSSumsubIdDocumentItem> = emptyList()

    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> = page.filterNotNull()

    override fun onFirstAttach() = show()

    fun onEvent(event: Any?) {
        when (event) {
            is ConsentChanged -> consent = event.checked
            is OpenLink -> fireEvent(OpenUrl(event.url))
            is TextChanged -> if (step == Page.QUESTION) answer = event.text else if (email != event.text) {
                email = event.text
                error = null
            }
            Continue -> next()
            Cancel -> fireEvent(CloseSumsubId)
            WebDone -> step = Page.DONE
        }
        show()
    }

    private fun next() {
        when (step) {
            Page.CONSENT -> if (consent) step = Page.QUESTION
            Page.QUESTION -> if (answer.isNotBlank()) viewModelScope.launch {
                val found = applicantRepository.getSumsubIdOptions()
                options = found
                documents = items(found)
                step = Page.DOCUMENTS
                show()
            }
            Page.DOCUMENTS -> step = Page.EMAIL
            Page.EMAIL -> if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) error = text("email_isNotValid") else submit()
            Page.WEB -> Unit
            Page.DONE -> fireEvent(CloseSumsubId)
        }
    }

    private fun submit() = viewModelScope.launch {
        val chosen = documents.mapNotNull {
            when {
                it is CheckboxDocumentItem && it.checked -> it.key
                // A group's choice goes only with its group's box ticked.
                it is RadioDocumentItem && it.checked && documents.any { box -> box is CheckboxDocumentItem && box.key == it.group && box.checked } -> it.key
                else -> null
            }
        }
        try {
            applicantRepository.submitSumsubId(SumsubIdAnswer(consent, answer, chosen, email))
            step = Page.WEB
        } catch (e: Exception) {
            error = e.message
        }
        show()
    }

    /** A check box for each document; before each radio group its section, its first choice chosen. */
    private fun items(found: SumsubIdOptions): List<SNSSumsubIdDocumentItem> {
        val items = mutableListOf<SNSSumsubIdDocumentItem>(TitleDocumentItem(text("documents_title"), text("documents_subtitle")))
        found.documents.orEmpty().forEach {
            if (it.group == null) {
                items += CheckboxDocumentItem(it.key, it.title, it.subtitle, false)
            } else {
                val first = items.none { item -> item is RadioDocumentItem && item.group == it.group }
                if (first) items += SectionDocumentItem(text("documents_section")?.replace("{group}", it.group), null)
                items += RadioDocumentItem(it.key, it.group, it.title, it.subtitle, null, first)
            }
        }
        return items
    }

    private fun text(key: String): String? = strings.getString("sns_sumsubid_$key")

    private fun field(title: String, subtitle: String, value: String) = QuestionnaireState(
        text(title), text(subtitle), text("${title.substringBefore('_')}_hint"), value, error,
        text("action_continue"), value.isNotBlank(), text("action_notNow"),
        ScreenAction(Continue, Control.ContinueButton), ScreenAction(Cancel, Control.SkipButton),
        ScreenAction(OpenLink(text("question_link").orEmpty()), null), { TextChanged(it) },
    )

    private fun show() {
        page.value = when (step) {
            Page.CONSENT -> FormState(
                text("consent_title"), text("consent_subtitle"), text("consent_agreement"), text("consent_text"), consent,
                text("benefit_instantly"), text("benefit_optionally"), text("benefit_securely"),
                text("action_continue"), text("action_notNow"),
                ScreenAction(Continue, Control.ContinueButton), ScreenAction(Cancel, Control.SkipButton),
                { OpenLink(it) }, { ConsentChanged(it) },
            )
            Page.QUESTION -> field("question_title", "question_subtitle", answer)
            Page.DOCUMENTS -> ListState(text("documents_caption"), documents, text("action_continue"), ScreenAction(Continue, Control.ContinueButton))
            Page.EMAIL -> field("email_title", "email_subtitle", email)
            Page.WEB -> options?.webUrl.orEmpty().let { url ->
                WebState(url, url, "sns_sumsubid=${SNSMobileSDK.accessToken}") { if (it.endsWith("/done")) WebDone else OpenLink(it) }
            }
            Page.DONE -> CaptureState(text("done_title"), text("done_subtitle"), text("action_close"), ScreenAction(Continue, Control.CloseButton))
        }
    }
}
