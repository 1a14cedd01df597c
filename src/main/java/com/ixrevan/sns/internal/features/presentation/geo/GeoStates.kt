package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation
import com.ixrevan.sns.internal.log.LogHolder

/** The geo screen's view model, as the fragment and its factory name it. */
internal typealias GeoViewModel = ProofOfAddressLocationViewModel

/** An info panel's icon and texts. */
typealias GeoHeader = InfoPanel

/** A button's text and what it asks ([ButtonSpec]). */
typealias ActionButton = ButtonSpec

/** The geo screen's pages: an info page, or the address form under its title. */
object GeoContent {
    fun Intro(header: GeoHeader, primary: ActionButton?, secondary: ActionButton?): PageState = InfoPage(header, ButtonsPanel(primary, secondary))

    fun Form(title: String?, subtitle: String?, items: List<Any>, primary: ActionButton?, secondary: ActionButton?): PageState =
        ConfirmAddressForm(title, subtitle, items, ButtonsPanel(primary, secondary))
}

object GeoLogger {
    fun log(message: String) = LogHolder.logger.d("SumSubGeo", message)
}

/** The user chose to upload a document instead: the step goes to the proof-of-address document screen. */
object UploadDocumentEvent : ViewEvent

sealed interface GeoIntent : ButtonIntent
object AllowAccessIntent : GeoIntent
object RetryIntent : GeoIntent
object SkipIntent : GeoIntent
object CannotShareIntent : GeoIntent

/** The address form's Continue: the confirmed address is sent. */
object ContinueAction : GeoIntent

/** What the geo screen shows. */
sealed interface GeoState
object GeoIntroState : GeoState
object GeoLocationDisabledState : GeoState
object GeoPermissionDeniedState : GeoState
data class GeoVpnWarningState(val violation: String?) : GeoState
data class GeoInvalidLocationState(val violation: String? = null) : GeoState
data class GeoFormState(val items: List<Any>) : GeoState

/** How the attempt to get a location ended. */
sealed interface LocationRequestResult
object LocationServicesDisabled : LocationRequestResult
object LocationPermissionDenied : LocationRequestResult
object LocationNotAvailable : LocationRequestResult
class LocationAcquiredResult(val location: GeoLocation) : LocationRequestResult

/** What the address lookup for a location led to. */
sealed interface SendAddressResult
object AddressConfirmed : SendAddressResult
object CountryMissing : SendAddressResult
class AddressRejected : SendAddressResult
class AddressFormNeeded(val items: List<Any>) : SendAddressResult
class VpnWarningNeeded(val violations: List<String>) : SendAddressResult
class AddressFailed(val exception: Throwable) : SendAddressResult
