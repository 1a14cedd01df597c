package com.ixrevan.sns.internal.core.analytics

/** The screens that analytics events are reported for; [text] is the name sent. */
enum class Screen(val text: String) {
    ConfirmationContactScreen("confirmationContact"),
    ConfirmationCodeScreen("confirmationCode"),
    OtpConfirmationScreen("otpConfirmation"),
    PoaUploadScreen("poaUpload"),
    PoaInstructionsScreen("poaInstructions"),
    ProofOfAddressScreen("proofOfAddress"),
    ProofOfAddressFormScreen("proofOfAddressForm"),
    InstructionsScreen("instructions"),
    EidScreen("eid"),
    PreviewScreen("preview"),
    OopsFatalScreen("oopsFatal"),
    OopsNetworkScreen("oopsNetwork"),
    OopsActionScreen("oopsAction"),
    Other("other"),
    RestrictionsScreen("restrictions"),
    SupportScreen("support"),
    StatusScreen("status"),
    AgreementSelectorScreen("agreementSelector"),
    ApplicantDataScreen("applicantData"),
    QuestionnaireScreen("questionnaire"),
    ExitSurveyScreen("exitSurvey"),
    PaymentMethodsSelectorScreen("paymentMethodsSelector"),
    PaymentMethodsBankCardUploadScreen("paymentMethodsBankCardUpload"),
    SumsubIdScreen("sumsubId"),
    ESignAgreementScreen("esignAgreement"),
    ESignDocumentsScreen("esignDocuments"),
    ESignOtpConfirmationScreen("esignOtpConfirmation"),
    ESignFinishScreen("esignFinish"),
}

/** The controls whose clicks are reported. */
enum class Control(val text: String) {
    RetryButton("retryButton"),
    ContinueButton("continueButton"),
    InfoButton("infoButton"),
    DismissButton("dismissButton"),
    DeleteButton("deleteButton"),
    DocumentField("documentField"),
    DocumentSourceCamera("documentSourceCamera"),
    DocumentSourceGallery("documentSourceGallery"),
    BackButton("backButton"),
    RetakeButton("retakeButton"),
    CloseButton("closeButton"),
    SkipButton("skipButton"),
    CannotShareButton("cannotShareButton"),
    ListItem("listItem"),
    ConfirmButton("confirmButton"),
    SettingsButton("settingsButton"),
}

/** The popups whose controls are reported. */
enum class Popup(val text: String) {
    EkycConfirmationPopup("ekycConfirmation"),
    NfcRequestPopup("nfcRequest"),
}

/**
 * Reports a click on [control] of [screen] for the step [idDocSetType]. [mask] is the set of
 * defaulted arguments, kept for the callers' form.
 */
@Suppress("UNUSED_PARAMETER")
fun trackClick(
    delegate: AnalyticsDelegate,
    screen: Screen,
    idDocSetType: String?,
    control: Control,
    payload: Map<String, Any?>?,
    mask: Int,
) {
    AnalyticsDelegate.track(
        delegate,
        mapOf("event" to "click", "screen" to screen.text, "idDocSetType" to idDocSetType, "control" to control.text)
            + (payload ?: emptyMap()),
    )
}

/** Reports a click on [control] of [screen] for the step [idDocSetType], with [payload]. */
fun AnalyticsDelegate.log(screen: Screen, idDocSetType: String?, control: Control, payload: Map<String, Any?>? = null) =
    trackClick(this, screen, idDocSetType, control, payload, 0)

/** Reports a click on [control] of this delegate's screen. */
fun AnalyticsDelegate.trackControl(control: Control, payload: Map<String, Any?>? = null) =
    AnalyticsDelegate.track(this, mapOf("event" to "click", "control" to control.text) + payload.orEmpty())

/** Reports a click on [control] of [screen] for the step [idDocSetType]. */
fun AnalyticsDelegate.trackScreenControl(screen: Screen, idDocSetType: String?, control: Control) =
    AnalyticsDelegate.track(this, mapOf("event" to "click", "screen" to screen.text, "idDocSetType" to idDocSetType, "control" to control.text))

/** Reports that [screen] of the step [idDocSetType] opened. */
fun AnalyticsDelegate.trackScreenOpen(screen: Screen, idDocSetType: String?) =
    AnalyticsDelegate.track(this, mapOf("event" to "open", "screen" to screen.text, "idDocSetType" to idDocSetType))

/** Reports that [screen] of the step [idDocSetType] closed. */
fun AnalyticsDelegate.trackScreenClose(screen: Screen, idDocSetType: String?) =
    AnalyticsDelegate.track(this, mapOf("event" to "close", "screen" to screen.text, "idDocSetType" to idDocSetType))

/** The main actions whose progress is reported. */
enum class PrimaryAction { Geolocation, NfcScan }

enum class PrimaryActionState { Started, Completed, Failed }

/** An event of a [PrimaryAction]: the states it reached and its payload. */
class AnalyticsEventBuilder {
    private var action: PrimaryAction? = null
    @JvmField
    val states = mutableListOf<PrimaryActionState>()
    var payload: Map<String, Any?> = emptyMap()

    fun primaryAction(action: PrimaryAction) = apply { this.action = action }

    fun action(action: PrimaryAction) = primaryAction(action)

    /** The payload, as the chip reader's events name it. */
    var params: Map<String, Any?>
        get() = payload
        set(value) {
            payload = value
        }

    /** Reports the event (under the action's name). */
    fun send(@Suppress("UNUSED_PARAMETER") immediately: Boolean) =
        AnalyticsDelegate.track(AnalyticsDelegate(action?.name ?: "primaryAction"), mapOf("event" to "primaryAction", "states" to states) + payload)
}

/** What every analytics event of the session carries besides its own payload. */
enum class GlobalStatePayload {
    IdDocSubType,
    IdDocType,
}

/** The session's analytics state: the values added to each event. */
object GlobalAnalytics {
    @JvmField
    val statePayload: MutableMap<GlobalStatePayload, Any?> = java.util.Collections.synchronizedMap(HashMap())
}
