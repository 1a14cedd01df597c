/*
 * Opens the system document picker for the MIME types of a GalleryRequest and turns the chosen URI
 * into a DocumentPickerResult for onPicked. The activity-result launcher is registered after each
 * view is created and unregistered when that view is destroyed, so launch cannot open anything
 * while no view exists. The request is kept in a FragmentArgument property between launch and the
 * picker callback. That callback clears it and resolves the file in the view's lifecycle scope
 * through GalleryUriHandler.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.internal.core.analytics.AnalyticsEventBuilder
import com.ixrevan.sns.internal.core.analytics.NavigationAction
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.getFilePath
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.documents.GalleryRequest
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment
import kotlinx.coroutines.launch
import unnamed.ou0
import java.io.File

internal class GalleryPicker : ScreenLifecycleNode {

    val onPicked: (DocumentPickerResult) -> Unit

    override val logPrefix: String = "GalleryPicker"

    private var pendingRequest: GalleryRequest? by FragmentArgument("PENDING_GALLERY_REQUEST", GalleryRequest::class.java)

    private var launcher: ActivityResultLauncher<Array<String>>? = null

    /**
     * This constructor attaches the picker under a parent node and shares that node's screen; the
     * other constructor makes a node with no parent for a camera fragment.
     */
    constructor(parent: ScreenLifecycleNode, onPicked: (DocumentPickerResult) -> Unit) : super(parent.screen, parent) {
        this.onPicked = onPicked
    }

    constructor(fragment: CameraFragment, onPicked: (DocumentPickerResult) -> Unit) : super(fragment, null) {
        this.onPicked = onPicked
    }

    internal suspend fun resolveFile(context: Context, uri: Uri, countryCode: String): DocumentPickerResult? {
        val scheme = uri.scheme
        // For file-scheme URIs the path is read directly; all other schemes go through
        // getFilePath.
        val path = if (scheme != null && scheme.startsWith("file")) {
            uri.path
        } else {
            getFilePath(context, uri)
        }
        // A null or empty path yields null, so the caller reports nothing.
        val filePath = path?.takeIf { it.isNotEmpty() } ?: return null
        val file = File(filePath.replace("file://", ""))
        // The same File fills the first two fields, and the request's country code is carried
        // along.
        return DocumentPickerResult(file, file, countryCode, null, null, null, null)
    }

    override fun afterCreateView() {
        launcher = screen.requireActivity().activityResultRegistry.register(
            uniqueKey("GALLERY_PICKER"),
            screen.viewLifecycleOwner,
            ActivityResultContracts.OpenDocument(),
        ) { uri -> onUriPicked(this, uri) }
    }

    override fun afterDestroyView() {
        launcher?.unregister()
        launcher = null
    }

    fun launch(docPickerRequest: GalleryRequest) {
        pendingRequest = docPickerRequest
        // The image picker screen is reported only when every MIME type contains "image". For
        // example, [image/jpeg, image/png] counts as images, but adding application/pdf switches
        // to the document picker. An empty array also counts as images.
        val hasImages = docPickerRequest.mimeTypes.all { "image" in it }
        val screenType = if (hasImages) Screen.SystemImagePicker else Screen.SystemDocumentPicker
        // With no registered launcher, neither the picker nor the analytics event fires, even
        // though the request has already been stored.
        launcher?.let {
            it.launch(docPickerRequest.mimeTypes)
            val event = AnalyticsEventBuilder()
                .forScreen(screenType, docPickerRequest.document.type, null)
            event.actions.add(NavigationAction.Opened)
            event.payload = ou0.a
            event.send(false)
        }
    }

    companion object {
        private fun onUriPicked(picker: GalleryPicker, uri: Uri?) {
            // A callback with no pending request is ignored. The request is cleared even when the
            // user cancels and uri is null.
            val request = picker.pendingRequest ?: return
            picker.pendingRequest = null
            if (uri != null) {
                picker.screen.viewLifecycleOwner.lifecycleScope.launch {
                    GalleryUriHandler(picker, uri, request).run()
                }
            }
        }
    }
}
