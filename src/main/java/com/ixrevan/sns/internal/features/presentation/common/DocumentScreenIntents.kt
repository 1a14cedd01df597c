package com.ixrevan.sns.internal.features.presentation.common

import com.ixrevan.sns.core.presentation.base.ScreenEvent
import com.ixrevan.sns.core.presentation.base.UiIntent
import com.ixrevan.sns.internal.features.domain.documents.PhotoResult
import java.io.File

/** Show the warning sheet with [message] and the button [buttonText]. */
data class ShowWarningIntent(@JvmField val message: CharSequence?, @JvmField val buttonText: CharSequence?) : UiIntent

/** The user chose the camera as the source of a page. */
object OpenCameraIntent : UiIntent

/** The user asks to take the pages again. */
object RetakeIntent : UiIntent

/** The user closed the warning sheet. */
object DismissBottomSheetIntent : UiIntent

/** The user pressed the screen's main button with its pages in place: they are uploaded. */
object StartIntent : UiIntent

/** The user tapped the empty page slot whose view has the id [index]. */
data class IndexSelectedIntent(@JvmField val index: Int) : UiIntent

/** The preview of a page answered [result]. */
data class PreviewResultIntent(@JvmField val result: PhotoResult) : UiIntent

/** The pages are complete: the screen goes on. */
object ProceedEvent : ScreenEvent

/** The picker is to be opened after the permission it needs was asked for. */
object PermissionRequestEvent : ScreenEvent

/** A page was picked: its [file], whether it is complete, and how far it is turned. */
data class PickedDocument(@JvmField val file: File?, @JvmField val completed: Boolean, @JvmField val rotation: Int?)

/** A page was picked: the screen shows its preview. */
data class DocumentPickedEvent(@JvmField val document: PickedDocument) : ScreenEvent

/** The warning sheet's [message] and button; closing it sends [dismissIntent]. */
data class WarningSheetData(@JvmField val message: CharSequence?, @JvmField val buttonText: CharSequence?) {
    @JvmField
    val dismissIntent: UiIntent = DismissBottomSheetIntent
}
