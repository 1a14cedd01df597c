package com.ixrevan.sns.internal.core.presentation.android

import android.Manifest
import android.os.Parcel
import com.ixrevan.sns.internal.core.analytics.PermissionPayload
import com.ixrevan.sns.internal.features.domain.utils.LogContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** A step of a permission request ([RequestRuntimePermissions], [ShowingSettingsDialog]) or how it ended. */
interface PermissionAction

object AwaitingPermissionResult : PermissionAction
object AwaitingSettingsReturn : PermissionAction
object CancelledByUser : PermissionAction

/** How a permission request ended for the view model. */
sealed class PermissionsResult : PermissionAction
object PermissionsGranted : PermissionsResult()
object PermissionsDenied : PermissionsResult()

/** A permission that the system asks the user for at runtime. */
abstract class RuntimePermission(name: String, permission: String, group: PermissionPayload) : Permission(name, permission, group) {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun toString() = name
}

object FineLocationPermission : RuntimePermission("FineLocation", Manifest.permission.ACCESS_FINE_LOCATION, PermissionPayload.LOCATION)
object CoarseLocationPermission : RuntimePermission("CoarseLocation", Manifest.permission.ACCESS_COARSE_LOCATION, PermissionPayload.LOCATION)

/** The view model's side of a screen's request for [permissions]; [PermissionsHandler] is the screen's. */
typealias CoroutinePermissionController = PermissionHandler

/**
 * Asks for [permissions] and waits for the answer: those not granted are asked of the system
 * ([RequestRuntimePermissions]); any still refused then go to the dialog that opens the app's
 * settings ([ShowingSettingsDialog]), and are checked again when the user returns.
 */
class PermissionHandler(private val logContext: LogContext, @JvmField val permissions: Set<RuntimePermission>) {
    /** What the screen is to do now. */
    @JvmField val uiState = MutableStateFlow<PermissionAction?>(null)

    /** What the request waits for ([AwaitingPermissionResult], [AwaitingSettingsReturn]). */
    @JvmField val pendingAction = MutableStateFlow<PermissionAction?>(null)

    @JvmField val messageError = MutableStateFlow<CharSequence?>(null)

    /** The outcome of each request. */
    val permissionResults = MutableSharedFlow<PermissionsResult>(extraBufferCapacity = 1)

    /** The permissions not granted when the screen last looked; null before it did. */
    private var notGranted: Set<PermissionItem>? = null

    private var waiter: CompletableDeferred<PermissionsResult>? = null

    suspend fun checkPermissions(): PermissionsResult = if (notGranted?.isEmpty() == true) PermissionsGranted else PermissionsDenied

    suspend fun requestPermissions(): PermissionsResult {
        if (notGranted?.isEmpty() == true) return PermissionsGranted
        val deferred = CompletableDeferred<PermissionsResult>()
        waiter = deferred
        log("requesting $permissions")
        uiState.value = RequestRuntimePermissions(permissions.mapTo(LinkedHashSet()) { it.permission })
        return deferred.await().also { permissionResults.tryEmit(it) }
    }

    /** The screen looked at what is granted (it starts or resumes); a return from the settings ends the request. */
    fun checkPermissions(notGranted: Set<PermissionItem>) {
        this.notGranted = notGranted
        if (pendingAction.value == AwaitingSettingsReturn) {
            log("returned from settings: not granted $notGranted")
            complete(if (notGranted.isEmpty()) PermissionsGranted else PermissionsDenied)
        }
    }

    /** The system's answer: what is still refused goes to the settings dialog. */
    fun onPermissionsResult(notGranted: Set<PermissionItem>) {
        this.notGranted = notGranted
        log("permission result: not granted $notGranted")
        val refused = notGranted.firstOrNull { it is RuntimePermission } as RuntimePermission?
        if (refused == null) complete(PermissionsGranted) else uiState.value = ShowingSettingsDialog(refused)
    }

    fun complete(action: PermissionAction) {
        uiState.value = null
        pendingAction.value = null
        waiter?.complete(if (action == PermissionsGranted) PermissionsGranted else PermissionsDenied)
        waiter = null
    }

    fun log(message: String) {
        LogContext.log(logContext, "PermissionHandler $message")
    }
}
