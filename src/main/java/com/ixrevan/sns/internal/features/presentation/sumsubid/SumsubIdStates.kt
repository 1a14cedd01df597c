package com.ixrevan.sns.internal.features.presentation.sumsubid

import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.log.LogHolder

/** A page of the reusable-identity screen ([SumsubIdFragment]); the renderer shows each kind in its own view. */
sealed class ConsentState(@JvmField val title: CharSequence?) : UiState()

/** What a button asks: the [event] for the view model, and the [control] that analytics reports. */
class ScreenAction(@JvmField val event: Any, @JvmField val control: Control?)

/** Takes the user's events to the view model. */
fun interface EventSink {
    fun invoke(event: Any?)
}

/** The consent page: the benefits, the agreement's links and the consent check box that enables Continue. */
class FormState(
    title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val agreementText: CharSequence?,
    @JvmField val consentText: CharSequence?,
    @JvmField val consentChecked: Boolean,
    @JvmField val firstFeature: CharSequence?,
    @JvmField val secondFeature: CharSequence?,
    @JvmField val thirdFeature: CharSequence?,
    @JvmField val primaryButtonText: CharSequence?,
    @JvmField val secondaryButtonText: CharSequence?,
    @JvmField val primaryAction: ScreenAction,
    @JvmField val secondaryAction: ScreenAction,
    @JvmField val onLinkClick: (String) -> Any,
    @JvmField val onConsentChange: (Boolean) -> Any,
) : ConsentState(title)

/** A page with one text field (the question, the email): its [value], [error] and whether Continue is enabled. */
class QuestionnaireState(
    title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val hint: CharSequence?,
    @JvmField val value: String?,
    @JvmField val error: CharSequence?,
    @JvmField val buttonText: CharSequence?,
    @JvmField val buttonEnabled: Boolean,
    @JvmField val secondaryButtonText: CharSequence?,
    @JvmField val primaryAction: ScreenAction,
    @JvmField val secondaryAction: ScreenAction,
    @JvmField val linkAction: ScreenAction,
    @JvmField val onValueChange: (String) -> Any,
) : ConsentState(title)

/** The documents to share: check boxes and radio groups ([items]), and Continue. */
class ListState(
    title: CharSequence?,
    @JvmField val items: List<SNSSumsubIdDocumentItem>?,
    @JvmField val buttonText: CharSequence?,
    @JvmField val action: ScreenAction,
) : ConsentState(title)

/** The web page at [url] (with [cookie] for [cookieUrl]); a link it opens in a new window becomes [urlToEvent]'s event. */
class WebState(
    @JvmField val url: String,
    @JvmField val cookieUrl: String,
    @JvmField val cookie: String,
    @JvmField val urlToEvent: (String) -> Any,
) : ConsentState(url)

/** A page of text and one button: the result, or nothing to show. */
class CaptureState(
    title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val buttonText: CharSequence?,
    @JvmField val action: ScreenAction,
) : ConsentState(title)

/** A row of the documents list. */
abstract class SNSSumsubIdDocumentItem

class TitleDocumentItem(@JvmField val title: CharSequence?, @JvmField val subtitle: CharSequence?) : SNSSumsubIdDocumentItem()

class SectionDocumentItem(@JvmField val title: CharSequence?, @JvmField val icon: String?) : SNSSumsubIdDocumentItem()

/** A document that may be shared or not; the row writes the user's tick into [checked]. */
class CheckboxDocumentItem(
    @JvmField val key: String,
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField var checked: Boolean,
) : SNSSumsubIdDocumentItem()

/** One choice of the radio [group]: one of them is [checked]. */
class RadioDocumentItem(
    @JvmField val key: String,
    @JvmField val group: String,
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val icon: String?,
    @JvmField var checked: Boolean,
) : SNSSumsubIdDocumentItem()

object SumsubIdLogger {
    @JvmStatic
    fun log(message: String) = LogHolder.logger.d("SumsubId", message)
}
