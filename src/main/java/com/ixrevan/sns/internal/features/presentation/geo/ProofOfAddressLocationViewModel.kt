/*
 * Runs a location-based address step: a location request, then an address lookup, then either
 * finishing the step or showing an editable address form. Each outcome becomes a GeoState written
 * to geoState. That one value feeds the rendered page (through buildStateContent, combined with
 * the countdown deadline and the persisted counters), the formState and the analytics screen name.
 * sendAddress chains requestLocation and acquireAddress. Form edits go into addressDataCache, and
 * sendAddressData checks that cache and submits it. The counters for refused access and VPN
 * warnings live in the SavedStateHandle and decide when the document-upload button appears. A
 * stored deadline keeps the retry button counting down.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.AnalyticsEventBuilder
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.PrimaryAction
import com.ixrevan.sns.internal.core.analytics.PrimaryActionState
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.trackControl
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.internal.core.common.CompletionResultSuccess as CompleteResult
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.presentation.android.CoarseLocationPermission
import com.ixrevan.sns.internal.core.presentation.android.CoroutinePermissionController
import com.ixrevan.sns.internal.core.presentation.android.FineLocationPermission
import com.ixrevan.sns.internal.core.presentation.android.PermissionsDenied
import com.ixrevan.sns.internal.core.presentation.android.PermissionsGranted
import com.ixrevan.sns.internal.core.presentation.android.RuntimePermission
import com.ixrevan.sns.internal.core.presentation.android.location.Acquired
import com.ixrevan.sns.internal.core.presentation.android.location.LocationFailure
import com.ixrevan.sns.internal.core.presentation.android.location.LocationProvider
import com.ixrevan.sns.internal.core.presentation.android.location.LocationServiceController
import com.ixrevan.sns.internal.core.presentation.form.FormData
import com.ixrevan.sns.internal.core.presentation.form.FormPage
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel as FormController
import com.ixrevan.sns.internal.core.presentation.form.model.DividerItem
import com.ixrevan.sns.internal.core.presentation.form.model.EditTextFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction
import com.ixrevan.sns.internal.core.presentation.form.model.FormActionPayload
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData
import com.ixrevan.sns.internal.core.presentation.form.model.InfoBannerFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue
import com.ixrevan.sns.internal.features.data.model.common.AddressField
import com.ixrevan.sns.internal.features.data.model.common.BuildingNumberKey
import com.ixrevan.sns.internal.features.data.model.common.CountryKey
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails
import com.ixrevan.sns.internal.features.data.model.common.FlatNumberKey
import com.ixrevan.sns.internal.features.data.model.common.PostCodeKey
import com.ixrevan.sns.internal.features.data.model.common.StateKey
import com.ixrevan.sns.internal.features.data.model.common.StreetKey
import com.ixrevan.sns.internal.features.data.model.common.SubStreetKey
import com.ixrevan.sns.internal.features.data.model.common.TownKey
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload as FieldEntry
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry as FieldOption
import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository as StringResources
import com.ixrevan.sns.internal.features.domain.CountriesUseCase
import com.ixrevan.sns.internal.features.domain.geo.AddressByLocationUseCase
import com.ixrevan.sns.internal.features.domain.geo.AddressLookupError
import com.ixrevan.sns.internal.features.domain.geo.AddressLookupRejected
import com.ixrevan.sns.internal.features.domain.geo.AddressLookupSuccess
import com.ixrevan.sns.internal.features.domain.geo.AddressLookupVpn
import com.ixrevan.sns.internal.features.domain.geo.CountryFlagUseCase
import com.ixrevan.sns.internal.features.domain.geo.GeoSubmitUseCase
import com.ixrevan.sns.internal.features.domain.geo.VpnCheckUseCase
import com.ixrevan.sns.internal.features.presentation.verification.TimestampStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * View model for the location step of a document, also serving as the form controller of the
 * address form. The three factory parameters are each invoked once, during construction. allowSkip
 * lets a successful lookup that has a country finish the step without showing the form.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class ProofOfAddressLocationViewModel(
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val addressUseCase: AddressByLocationUseCase,
    private val countryFlagUseCase: CountryFlagUseCase,
    private val vpnCheckUseCase: VpnCheckUseCase,
    private val allowSkip: Boolean,
    private val countriesUseCase: CountriesUseCase,
    private val countdownStorage: TimestampStorage,
    val document: Document,
    private val submitUseCase: GeoSubmitUseCase,
    locationServiceControllerProvider: () -> LocationServiceController,
    permissionControllerFactory: (Set<RuntimePermission>) -> CoroutinePermissionController,
    locationProviderFactory: () -> LocationProvider,
) : BaseScreenViewModel(
    commonRepository, dynamicRepository, ViewStateFlowConfig(3)
), FormController {

    /**
     * Incremented at the start of every sendAddress call and reported in each geolocation
     * analytics event. It is a plain field, so a new instance starts again at 0.
     */
    private var attemptCount: Int = 0

    /**
     * When true, the intro subtitles lose their divider and document parts, the upload buttons are
     * null and buildFormItems adds no fallback action.
     */
    private var skipDocumentStep: Boolean = false

    /**
     * The three controllers below are created once here and handed to the screen through the
     * getters further down, so the screen and this class work on the same instances.
     */
    private val locationServiceController: LocationServiceController = locationServiceControllerProvider()
    /**
     * Both fine and coarse location are requested together as one set.
     */
    private val permissionController: CoroutinePermissionController =
        permissionControllerFactory(setOf(FineLocationPermission, CoarseLocationPermission))
    /**
     * getLocation on this provider is only called after permissions have been granted, inside
     * requestLocation.
     */
    private val locationProvider: LocationProvider = locationProviderFactory()

    // Deadline (epoch millis) until which a new address request is not allowed
    private val countdownFlow: StateFlow<Long?> = countdownStorage.observe("address_by_location_countdown")
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Address fields from the last successful lookup, kept in the SavedStateHandle. It is always
     * replaced with a new list rather than mutated in place, so every change passes through the
     * delegate's setter.
     */
    private var addressDataCache: List<AddressField> by PersistedValue(
        savedStateHandle, "addressDataCache", emptyList<AddressField>(), false
    )

    /**
     * Incremented when location services stay off or permission is denied, and reset to 0 once a
     * location is acquired. It uses the same key that locationAccessRefusedFlow reads from the
     * handle.
     */
    private var locationAccessRefusedCounter: Int by PersistedValue(
        savedStateHandle,
        STATE_LOCATION_ACCESS_REFUSED_COUNTER,
        0,
        false
    )

    /**
     * Read together with vpnWarningFlow to decide whether the upload button appears on the
     * intro-like pages.
     */
    private val locationAccessRefusedFlow: StateFlow<Int> =
        savedStateHandle.getStateFlow(STATE_LOCATION_ACCESS_REFUSED_COUNTER, 0)

    /**
     * Incremented for each VPN lookup result and reset to 0 on a successful lookup. It shares its
     * key with vpnWarningFlow.
     */
    private var vpnWarningCounter: Int by PersistedValue(
        savedStateHandle, STATE_VPN_WARNING_COUNTER, 0, false
    )
    private val vpnWarningFlow: StateFlow<Int> = savedStateHandle.getStateFlow(STATE_VPN_WARNING_COUNTER, 0)

    /**
     * Starts on the intro page. sendAddress and sendAddressData are the only writers in this
     * class.
     */
    private val geoState = MutableStateFlow<GeoState>(GeoIntroState)

    /** The address form, while the form shows. */
    override val formState: StateFlow<FormState?> = geoState.map { state ->
        (state as? GeoFormState)?.let { FormState(0, listOf(FormPage(0, null, null, it.items.filterIsInstance<FormField>())), null, FormData()) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override val formValues: MutableMap<String, List<String>> = mutableMapOf()

    /** The presenters' parts, for the screen. */
    val locationSettingsHandler: LocationServiceController get() = locationServiceController
    val permissionsHandler: CoroutinePermissionController get() = permissionController
    val locationHandler: LocationProvider get() = locationProvider

    /** The page to show: the content of the current state, with the strings of the time. */
    private val stateContent = geoState.flatMapLatest { state -> buildStateContent(getStrings(), state) }

    /**
     * Passed to buildFormItems as statesByCountry: a map from country code to a map of state codes
     * and names.
     */
    private var fieldLabels: Map<String, Map<String, String>> = emptyMap()

    init {
        // Logs each permission result. The collection is bound to viewModelScope, so it stops when
        // the view model is cleared.
        permissionController.permissionResults.collectIn(viewModelScope) { GeoLogger.log("permissions: $it") }
    }

    /**
     * Builds the form in two passes. First, each AddressField is wrapped with its localized label,
     * its placeholder and an error that is set only when the field is required and blank. Then
     * each wrapper becomes a widget chosen by its key, and unknown keys are dropped. Unless
     * skipDocumentStep is set, an upload fallback action, and possibly a divider, is then
     * inserted. The result is a List of Any because it mixes FormField, FormAction and
     * DividerItem.
     */
    private fun buildFormItems(
        strings: StringResources,
        fields: List<AddressField>,
        countries: Map<String, String>?,
        statesByCountry: Map<String, Map<String, String>>,
    ): List<Any> {
        val textFields = fields.mapNotNull { field ->
            val definition = field.field
            val key = definition.key
            // String keys are built from the field key's value. A key with value street, for
            // example, would look up sns_data_field_street and sns_data_field_street_placeholder.
            val label = strings.getString("sns_data_field_%s".format(key.value))
            val placeholder = strings.getString("sns_data_field_%s_placeholder".format(key.value))
            // The error text is kept only for a required field whose value is null or blank.
            // Otherwise it is null, which the Town-style rows below read as not editable.
            val requiredError = strings.getString("sns_data_error_fieldIsRequired")
                ?.takeIf { field.field.isRequired && field.value.isNullOrBlank() }
            ApplicantDataTextField(definition, label, placeholder, requiredError, field.readOnly)
        }

        // The value of the Country field selects the state options further down. It is null when
        // there is no Country field.
        val countryCode = fields.firstOrNull { it.field.key == CountryKey }?.value
        val revision = System.currentTimeMillis().toString()

        // Each row starts from a text-type FieldEntry built from its key, label, required flag and
        // placeholder. The when below returns null for keys it does not list, so mapNotNull drops
        // them.
        val items: List<FormField> = textFields.mapNotNull { textField ->
            val entry = FieldEntry(
                textField.field.key.value,
                textField.label?.toString(),
                "text",
                textField.field.isRequired,
                textField.placeholder?.toString()
            )
            when (textField.field.key) {
                // A country picker over the loaded countries. When countries could not be loaded,
                // the picker gets an empty map. It is editable unless the field is read-only.
                CountryKey -> SelectionCountryFormField(
                    entry, "geo+poa", null, textField.error, countries ?: emptyMap(), !textField.readOnly
                )
                StreetKey -> EditTextFormField(
                    entry, "geo+poa", null, textField.error, !textField.readOnly
                )
                // These fields are non-editable, whatever their readOnly flag says, unless they are
                // required and the lookup left them blank (the required-field error is set).
                TownKey, PostCodeKey, SubStreetKey, BuildingNumberKey, FlatNumberKey -> EditTextFormField(
                    entry, "geo+poa", null, textField.error, textField.error != null
                )
                StateKey -> {
                    // When the selected country has state options, State becomes a select field
                    // carrying them. Otherwise it falls back to a free-text field.
                    val options = statesByCountry[countryCode ?: ""]?.entries?.map { (code, name) ->
                        FieldOption(code, name)
                    }
                    if (!options.isNullOrEmpty()) {
                        // Same id, label, required flag and placeholder as the text entry, but
                        // with the select type and the options attached.
                        val optionsEntry = FieldEntry(
                            StateKey.value,
                            textField.label?.toString(),
                            "select",
                            textField.field.isRequired,
                            textField.placeholder?.toString(),
                            options = options
                        )
                        FormFieldData(optionsEntry, "geo+poa", null, textField.error, !textField.readOnly)
                    } else {
                        EditTextFormField(entry, "geo+poa", null, textField.error, !textField.readOnly)
                    }
                }
                else -> null
            }
        }

        if (!skipDocumentStep) {
            // The action's id upload_document is what onFormAction matches to start the document
            // upload.
            val fallback = FormAction(
                "geo+poa",
                strings.getString("sns_geolocation_form_documentFallback_action_upload"),
                null,
                FormActionPayload("upload_document", strings.getString("sns_geolocation_form_documentFallback_text")),
                FormAction.Type.NORMAL,
                "upload_document"
            )
            // The fallback goes right after the last required field, followed by a divider if more fields follow
            val lastRequiredIndex = items.indexOfLast { it.payload().required == true }
            // Example: with 4 items and required fields at 0 and 1, lastRequiredIndex is 1, so the
            // fallback goes in at 2. The list now has 5 items, 2 < 4 holds, and a divider goes in
            // at 3. If the last item is required, lastRequiredIndex is 3 and the fallback is
            // appended at 4. The check 4 < 4 fails, so no divider is added. With no required
            // field, indexOfLast gives -1 and the fallback goes first.
            val fallbackIndex = lastRequiredIndex + 1
            val result = ArrayList<Any>(items)
            result.add(fallbackIndex, fallback)
            if (fallbackIndex < result.size - 1) {
                // lastRequiredIndex + 2 equals fallbackIndex + 1, so the divider sits directly
                // after the fallback and before the remaining optional fields.
                result.add(lastRequiredIndex + 2, DividerItem(FieldEntry(null, null), "geo+poa"))
            }
            return result
        }
        return items
    }

    /**
     * Maps the location result, and then the address result, to the next GeoState. A null state
     * means the step has already finished or an error has been raised, and geoState is then left
     * as it was.
     */
    private suspend fun sendAddress() {
        // Incremented before requestLocation, so the started event of the first attempt already
        // reports attempt 1.
        attemptCount++
        val state: GeoState? = when (val result = requestLocation()) {
            LocationServicesDisabled -> GeoLocationDisabledState
            LocationPermissionDenied -> GeoPermissionDeniedState
            // The provider returned a failure rather than a location. This shows the
            // invalid-location page with no violation.
            LocationNotAvailable -> GeoInvalidLocationState(null)
            is LocationAcquiredResult -> {
                // Progress covers only the countries load and the address lookup. requestLocation
                // manages its own progress around getLocation.
                showProgress(true)
                try {
                    when (val address = acquireAddress(result.location)) {
                        AddressConfirmed -> {
                            // An accepted address with a country and allowSkip set ends the step
                            // at once. No form is shown.
                            finish(CompleteResult(SNSCompletionResult.SuccessTermination))
                            null
                        }
                        is AddressFormNeeded -> GeoFormState(address.items)
                        is VpnWarningNeeded -> GeoVpnWarningState(address.violations.first())
                        CountryMissing -> GeoInvalidLocationState(null)
                        is AddressRejected -> GeoInvalidLocationState()
                        is AddressFailed -> {
                            // Errors from the countries load or from the lookup are handed to
                            // throwError, together with the document type.
                            throwError(ErrorDetails(address.exception), document.type.value)
                            null
                        }
                    }
                } finally {
                    // In finally so the progress indicator is hidden even when the lookup throws
                    // or the coroutine is cancelled.
                    showProgress(false)
                }
            }
        }

        val stateName = state?.let { it::class.simpleName } ?: "null"
        GeoLogger.log("sendAddress: attempt=$attemptCount, state=$stateName")

        if (state != null) {
            // Set before the analytics below, so createEventService already sees the new state
            // when it picks the screen name.
            geoState.value = state
            // Only VPN warnings and invalid locations carry a violation. For those states a
            // violation event is tracked when the value is non-null.
            val violation = when (state) {
                is GeoVpnWarningState -> state.violation
                is GeoInvalidLocationState -> state.violation
                else -> null
            }
            if (violation != null) {
                AnalyticsDelegate.track(
                    createEventService(),
                    mapOf("violation" to violation)
                )
            }
        }
    }

    /**
     * The page follows geoState. Because stateContent uses flatMapLatest, a state change cancels
     * the previous page's inner flows, including a running countdown.
     */
    override fun buildViewStateFlow(input: ViewStateFlowInput): Flow<*> = stateContent

    /**
     * The analytics screen is the form screen while geoState is GeoFormState, and the location
     * screen otherwise.
     */
    private fun createEventService(): AnalyticsDelegate {
        return AnalyticsDelegate(
            (if (geoState.value is GeoFormState) Screen.ProofOfAddressFormScreen else Screen.ProofOfAddressScreen).text
        )
    }

    override fun getDocumentType(): String {
        return document.type.value
    }

    /**
     * GeoIntents are handled here and return early. Any other intent goes to the base class.
     */
    override fun intent(intent: ScreenIntent) {
        if (intent is GeoIntent) {
            when (intent) {
                AllowAccessIntent -> {
                    // Runs in viewModelScope on its default dispatcher. Progress is handled inside
                    // sendAddress.
                    viewModelScope.launch { sendAddress() }
                }
                RetryIntent -> {
                    // Retry shows progress before launching and hides it in finally, around the
                    // whole sendAddress run on Dispatchers.IO.
                    showProgress(true)
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            sendAddress()
                        } finally {
                            showProgress(false)
                        }
                    }
                }
                SkipIntent -> {
                    createEventService().trackControl(Control.SkipButton)
                    // Same tracking and event as the form's upload_document action in
                    // onFormAction.
                    fireEvent(UploadDocumentEvent)
                }
                // Checks the edited address and submits it, or shows the form again with
                // required-field errors.
                ContinueAction -> viewModelScope.launch { sendAddressData() }
                // Declining to share ends the step with the same success termination that a
                // confirmed address gives, without requesting a location.
                CannotShareIntent -> {
                    createEventService().trackControl(Control.CannotShareButton)
                    showProgress(true)
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            finish(CompleteResult(SNSCompletionResult.SuccessTermination))
                        } finally {
                            showProgress(false)
                        }
                    }
                }
            }
            return
        }
        super.intent(intent)
    }

    /**
     * This and the next three handlers do no work. Field edits are recorded through
     * onFieldValueChanged instead.
     */
    fun onFieldClicked(field: FormField) {
    }

    fun onFieldTextChanged(field: FormField, text: String?) {
    }

    fun onFieldOptionsChanged(field: FormField, options: List<String>?) {
    }

    /**
     * Returns false for every field name.
     */
    fun shouldShowField(fieldName: String): Boolean {
        return false
    }

    /**
     * Called only after an Acquired result, and permission had been granted to get there, so
     * isAuthorized is sent as true. Accuracy and the mock flag are sent as strings.
     */
    private fun trackLocationCompleted(location: GeoLocation) {
        val event = AnalyticsEventBuilder().primaryAction(PrimaryAction.Geolocation)
        event.states.add(PrimaryActionState.Completed)
        event.payload = listOfNotNull(
            "attempt" to attemptCount,
            "isAuthorized" to true,
            "accuracy" to location.accuracy.toString(),
            "is_mock_geo" to location.isMock.toString()
        ).toMap()
        event.send(false)
    }

    /**
     * Turns a state into a flow of page content. Four of the state kinds, all except GeoFormState,
     * render GeoContent.Intro with a header and a primary and a secondary button. GeoFormState
     * renders GeoContent.Form with the form items. The string lookups run each time a state is
     * built, with the strings passed in at that moment.
     */
    private fun buildStateContent(strings: StringResources, state: GeoState): Flow<PageState> {
        return when (state) {
            GeoIntroState -> {
                val header = GeoHeader(
                    SNSIconHandler.SNSCommonIcons.LOCATION_ON,
                    strings.getString("sns_geolocation_intro_title"),
                    strings.getString("sns_geolocation_intro_subtitle_location"),
                    if (skipDocumentStep) null else strings.getString("sns_geolocation_intro_subtitle_divider"),
                    if (skipDocumentStep) null else strings.getString("sns_geolocation_intro_subtitle_document")
                )
                // While the stored retry deadline is ahead, the allow-access button shows the
                // remaining seconds instead of its action.
                val primaryButton = countdownButton(
                    strings, "sns_geolocation_action_allowAccessInTime", "sns_geolocation_action_allowAccess", AllowAccessIntent
                )
                // The upload button appears once the user has refused access or met a VPN warning.
                // For example, refused 0 and vpnWarnings 1 give a button, while 0 and 0 give none.
                // It updates live as the persisted counters change.
                val secondaryButton = combine(locationAccessRefusedFlow, vpnWarningFlow) { refused, vpnWarnings ->
                    if (skipDocumentStep || refused + vpnWarnings == 0) null
                    else ActionButton(
                        strings.getString("sns_geolocation_form_documentFallback_action_upload").orEmpty(), SkipIntent
                    )
                }
                combine(primaryButton, secondaryButton) { primary, secondary -> primary to secondary }
                    .map { (primary, secondary) -> GeoContent.Intro(header, primary, secondary) }
            }
            is GeoVpnWarningState -> {
                val header = GeoHeader(
                    SNSIconHandler.SNSCommonIcons.LOCATION_OFF,
                    strings.getString("sns_geolocation_vpnWarning_title"),
                    strings.getString("sns_geolocation_vpnWarning_subtitle_location"),
                    if (skipDocumentStep) null else strings.getString("sns_geolocation_vpnWarning_subtitle_divider"),
                    if (skipDocumentStep) null else strings.getString("sns_geolocation_vpnWarning_subtitle_document")
                )
                val primaryButton = countdownButton(
                    strings, "sns_geolocation_vpnWarning_action_retryInTime", "sns_geolocation_vpnWarning_action_retry", RetryIntent
                )
                val secondaryButton = combine(locationAccessRefusedFlow, vpnWarningFlow) { refused, vpnWarnings ->
                    if (skipDocumentStep || refused + vpnWarnings == 0) null
                    else ActionButton(
                        strings.getString("sns_geolocation_form_documentFallback_action_upload").orEmpty(), SkipIntent
                    )
                }
                combine(primaryButton, secondaryButton) { primary, secondary -> primary to secondary }
                    .map { (primary, secondary) -> GeoContent.Intro(header, primary, secondary) }
            }
            is GeoInvalidLocationState -> {
                val header = GeoHeader(
                    SNSIconHandler.SNSCommonIcons.LOCATION_OFF,
                    strings.getString("sns_step_%s_title".format(document.type.value)),
                    strings.getString("sns_geolocation_detection_invalidLocation"),
                    if (skipDocumentStep) null else strings.getString("sns_geolocation_intro_subtitle_divider"),
                    if (skipDocumentStep) null else strings.getString("sns_geolocation_intro_subtitle_document")
                )
                val primaryButton = countdownButton(
                    strings, "sns_geolocation_action_allowAccessInTime", "sns_geolocation_action_allowAccess", AllowAccessIntent
                )
                // An invalid location offers the upload button whatever the counters say, unless
                // skipDocumentStep is set.
                val secondaryButton = flow {
                    emit(
                        if (skipDocumentStep) null
                        else ActionButton(
                            strings.getString("sns_geolocation_form_documentFallback_action_upload").orEmpty(), SkipIntent
                        )
                    )
                }
                combine(primaryButton, secondaryButton) { primary, secondary -> primary to secondary }
                    .map { (primary, secondary) -> GeoContent.Intro(header, primary, secondary) }
            }
            is GeoFormState -> {
                val items = state.items
                val title = strings.getString("sns_geolocation_form_title".format(document.type.value))
                val subtitle = strings.getString("sns_geolocation_form_subtitle")
                val secondaryButton = flow {
                    emit(
                        if (skipDocumentStep) null
                        else ActionButton(
                            strings.getString("sns_geolocation_form_documentFallback_action_upload").orEmpty(), SkipIntent
                        )
                    )
                }
                // The form's Continue button has no countdown. It always carries ContinueAction.
                val primaryButton = flow {
                    emit(ActionButton(strings.getString("sns_geolocation_action_continue").orEmpty(), ContinueAction))
                }
                // The arguments are combined in the order secondary then primary and then swapped
                // back, so the pair always reads primary first.
                combine(secondaryButton, primaryButton) { secondary, primary -> primary to secondary }
                    .map { (primary, secondary) -> GeoContent.Form(title, subtitle, items, primary, secondary) }
            }
            is GeoLocationDisabledState, is GeoPermissionDeniedState -> {
                val header = GeoHeader(
                    SNSIconHandler.SNSCommonIcons.LOCATION_OFF,
                    strings.getString("sns_geolocation_intro_title"),
                    strings.getString("sns_geolocation_intro_subtitle_location"),
                    if (skipDocumentStep) null else strings.getString("sns_geolocation_intro_subtitle_divider"),
                    if (skipDocumentStep) null else strings.getString("sns_geolocation_intro_subtitle_document")
                )
                // For disabled services or denied permission, the allow-access button is offered
                // right away, with no countdown.
                val primaryButton = flow {
                    emit(ActionButton(strings.getString("sns_geolocation_action_allowAccess").orEmpty(), AllowAccessIntent))
                }
                val secondaryButton = combine(locationAccessRefusedFlow, vpnWarningFlow) { refused, vpnWarnings ->
                    if (skipDocumentStep || refused + vpnWarnings == 0) null
                    else ActionButton(
                        strings.getString("sns_geolocation_form_documentFallback_action_upload").orEmpty(), SkipIntent
                    )
                }
                combine(primaryButton, secondaryButton) { primary, secondary -> primary to secondary }
                    .map { (primary, secondary) -> GeoContent.Intro(header, primary, secondary) }
            }
        }
    }

    /**
     * Emits the timed button every second until the stored deadline passes, then emits the plain
     * button with its intent and completes. For example, 25,500 ms left gives secondsLeft 25 and
     * the text 25s. At 500 ms left the integer division gives 0, so the plain button comes at
     * once. A null deadline counts as 0, so a single plain button is emitted. A new deadline
     * restarts the loop through flatMapLatest.
     */
    private fun countdownButton(strings: StringResources, timedKey: String, key: String, intent: ButtonIntent): Flow<ActionButton> {
        // Counts down once a second until the deadline has passed.
        return countdownFlow.flatMapLatest { deadline ->
            flow {
                do {
                    val secondsLeft = ((deadline ?: 0L) - System.currentTimeMillis()) / 1000L
                    if (secondsLeft > 0) timedButton(strings, timedKey, secondsLeft).let { emit(it) }
                    else emit(ActionButton(strings.getString(key).orEmpty(), intent))
                    delay(1000L)
                } while (secondsLeft > 0)
            }
        }
    }

    /**
     * Only the upload_document action reacts. It is tracked as a skip and starts the document
     * upload, the same as SkipIntent.
     */
    override fun onFormAction(action: FormAction) {
        GeoLogger.log("onAction: $action")
        if (action.id == "upload_document") {
            createEventService().trackControl(Control.SkipButton)
            fireEvent(UploadDocumentEvent)
        }
    }

    /**
     * Checks in a fixed order: location services, then runtime permissions, then the provider's
     * fix. Each failure is tracked and returned as its own result, and the two refusals also raise
     * the refused counter.
     */
    private suspend fun requestLocation(): LocationRequestResult {
        trackLocationStarted()

        // Ask for the location services to be enabled
        val controller = locationServiceController
        val locationEnabled = suspendCancellableCoroutine<Boolean> { check ->
            // Publishing the waiter and then setting the phase to CheckRequested hands the check
            // to the controller's observer. This coroutine suspends until the controller resolves it.
            controller.callback = check
            controller.stateFlow.value = LocationServiceController.Phase.CheckRequested
            controller.log("requestLocationEnabled -> CheckRequested")
        }

        // Services left off count as a refusal, just like a denied permission, toward showing the
        // upload button.
        if (!locationEnabled) {
            locationAccessRefusedCounter++
            trackLocationFailed()
            return LocationServicesDisabled
        }

        // Suspends until the permission request for fine and coarse location resolves as granted
        // or denied.
        return when (permissionController.requestPermissions()) {
            PermissionsDenied -> {
                locationAccessRefusedCounter++
                trackLocationFailed()
                LocationPermissionDenied
            }
            PermissionsGranted -> {
                // Progress covers only the wait for a location fix.
                showProgress(true)
                try {
                    when (val result = locationProvider.getLocation()) {
                        is Acquired -> {
                            val location = result.location
                            // A fix resets the refusal count. If the VPN count is also 0, the
                            // intro page drops its upload button.
                            locationAccessRefusedCounter = 0
                            trackLocationCompleted(location)
                            LocationAcquiredResult(location)
                        }
                        else -> {
                            // A LocationFailure: no provider, or no permission.
                            trackLocationFailed()
                            LocationNotAvailable
                        }
                    }
                } finally {
                    showProgress(false)
                }
            }
        }
    }

    /**
     * isAuthorized is queried afresh with checkPermissions, so the event reports the permission
     * state at the moment of failure.
     */
    private suspend fun trackLocationFailed() {
        val event = AnalyticsEventBuilder().primaryAction(PrimaryAction.Geolocation)
        event.states.add(PrimaryActionState.Failed)
        event.payload = listOfNotNull(
            "attempt" to attemptCount,
            "isAuthorized" to isAuthorized(permissionController)
        ).toMap()
        event.send(false)
    }

    /**
     * Loads the countries first, and a failure there ends the call as AddressFailed before any
     * lookup. Success, VPN and rejected lookups store a new retry deadline of now plus retryAfter
     * seconds, with a default of 10. A null retryAfter gives now plus 10,000 ms, and 30 gives now
     * plus 30,000 ms. Errors leave the deadline untouched.
     */
    private suspend fun acquireAddress(location: GeoLocation): SendAddressResult {
        GeoLogger.log("onLocationAcquired: accuracy=${location.accuracy}, isMock=${location.isMock}")

        val countriesResult = countriesUseCase.getCountries(false).map { it.countries }
        if (countriesResult.exceptionOrNull() != null) {
            return AddressFailed(SNSGeneralException("Send address countries data error"))
        }
        val countries = countriesResult.getOrNull()

        val result = addressUseCase.getAddress(document.type.value, location)
        // Default retry delay is 10 seconds
        when (result) {
            is AddressLookupSuccess -> countdownStorage.put(
                "address_by_location_countdown",
                (result.retryAfter ?: 10L) * 1000L + System.currentTimeMillis()
            )
            is AddressLookupVpn -> countdownStorage.put(
                "address_by_location_countdown",
                (result.retryAfter ?: 10L) * 1000L + System.currentTimeMillis()
            )
            is AddressLookupRejected -> countdownStorage.put(
                "address_by_location_countdown",
                (result.retryAfter ?: 10L) * 1000L + System.currentTimeMillis()
            )
            is AddressLookupError -> Unit
        }

        // Maps the lookup to the next step and updates the VPN counter. The VPN result raises it,
        // and success resets it.
        val outcome: SendAddressResult = when (result) {
            is AddressLookupVpn -> {
                vpnWarningCounter = vpnWarningCounter + 1
                VpnWarningNeeded(result.violations)
            }
            is AddressLookupRejected -> AddressRejected()
            is AddressLookupError -> AddressFailed(result.exception)
            is AddressLookupSuccess -> {
                vpnWarningCounter = 0
                when {
                    // The check for a missing country comes before allowSkip, so a lookup without
                    // a country shows the invalid-location page even when skipping is allowed.
                    result.fields.any { it.field.key == CountryKey && it.value.isNullOrBlank() } -> CountryMissing
                    allowSkip -> AddressConfirmed
                    else -> {
                        // Only the form path fills the cache that value, onFieldValueChanged and
                        // sendAddressData read.
                        addressDataCache = result.fields
                        val strings = getStrings()
                        AddressFormNeeded(buildFormItems(strings, result.fields, countries, fieldLabels))
                    }
                }
            }
        }
        GeoLogger.log("acquireAddress: result=${outcome::class.simpleName}")
        return outcome
    }

    /** The form's Continue: with every required field filled the address is sent and the step is done. */
    private suspend fun sendAddressData() {
        // A required field still blank rebuilds the form from the cache, so its error text
        // appears, and nothing is sent. Otherwise the cached fields are submitted.
        val fields = addressDataCache
        GeoLogger.log("sendAddressData: fields=${fields.map { it.field.key.value }}")
        if (fields.any { it.field.isRequired && it.value.isNullOrBlank() }) {
            // If the countries cannot be loaded here, the rebuilt form gets an empty country list
            // instead of failing.
            val countries = countriesUseCase.getCountries(false).getOrNull()?.countries
            geoState.value = GeoFormState(buildFormItems(getStrings(), fields, countries, fieldLabels))
            return
        }
        showProgress(true)
        try {
            // Success ends the step. A failure goes to throwError together with the document type.
            submitUseCase.submit(document.type.value, fields).fold(
                onSuccess = { finish(CompleteResult(SNSCompletionResult.SuccessTermination)) },
                onFailure = { throwError(it, document.type.value) }
            )
        } finally {
            showProgress(false)
        }
    }

    private fun timedButton(strings: StringResources, key: String, secondsLeft: Long): ActionButton {
        // Replaces {time} with the seconds and an s suffix, for example 25s. A missing string
        // gives empty text. The timed button carries no intent.
        val text = strings.getString(key)?.replace("{time}", "${secondsLeft}s", false) ?: ""
        return ActionButton(text, null)
    }

    private suspend fun isAuthorized(controller: CoroutinePermissionController): Boolean {
        // Only PermissionsGranted counts as authorized. Any other result is false.
        return controller.checkPermissions() == PermissionsGranted
    }

    fun onFormShown() {
    }

    /** A field shows the address's value, as the user last changed it. */
    override fun value(field: FormField): String? {
        // Matches a form field to the cached address by comparing the key value with the payload
        // id, which buildFormItems set from that same key value. It returns null when nothing
        // matches.
        return addressDataCache.firstOrNull { it.field.key.value == field.payload().id }?.value
    }

    /**
     * Sent at the start of every location request with the attempt number and the current
     * permission state.
     */
    private suspend fun trackLocationStarted() {
        val event = AnalyticsEventBuilder().primaryAction(PrimaryAction.Geolocation)
        event.states.add(PrimaryActionState.Started)
        event.payload = listOfNotNull(
            "attempt" to attemptCount,
            "isAuthorized" to isAuthorized(permissionController)
        ).toMap()
        event.send(false)
    }

    /**
     * Replaces the edited field in a copy of the cache, keeping its definition and readOnly flag,
     * then assigns the copy so the persisted delegate stores it. Ids not in the cache are ignored.
     */
    override fun onFieldValueChanged(field: FormField, value: String?) {
        val updated = ArrayList(addressDataCache)
        val index = updated.indexOfFirst { it.field.key.value == field.payload().id }
        if (index < 0) {
            return
        }
        val current = updated[index]
        updated[index] = AddressField(current.field, value, current.readOnly)
        addressDataCache = updated
    }

    companion object {

        /**
         * Key read both by the vpnWarningCounter delegate and by vpnWarningFlow through
         * getStateFlow.
         */
        const val STATE_VPN_WARNING_COUNTER = "STATE_VPN_WARNING_COUNTER"

        /**
         * Key read both by the locationAccessRefusedCounter delegate and by
         * locationAccessRefusedFlow.
         */
        const val STATE_LOCATION_ACCESS_REFUSED_COUNTER = "STATE_LOCATION_ACCESS_REFUSED_COUNTER"
    }
}

/** A field of the address form: its definition, texts and whether the user may change it. */
private class ApplicantDataTextField(
    val field: com.ixrevan.sns.internal.features.data.model.common.ApplicantDataTextField,
    val label: String?,
    val placeholder: String?,
    val error: String?,
    val readOnly: Boolean,
)
