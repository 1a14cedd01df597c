/*
 * Base screen for steps where the user attaches document pages from the camera or gallery. It
 * turns view model events into navigation to the photo picker, preview and instructions screens,
 * and turns their fragment results back into view model intents. Results arrive through listeners
 * on the activity's fragment manager, registered in onViewCreated under fixed keys plus one key
 * built from the set type and the class name. Gallery picks go through a PermissionResultHandler
 * created in onCreate, whose last request id is kept across recreation in the saved state. Slot
 * taps and deletes reach the view model through PickerState callbacks, each tracked in analytics
 * first.
 */
package com.ixrevan.sns.internal.features.presentation.common

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.forResult
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.common.toStringArray
import com.ixrevan.sns.internal.core.presentation.android.PermissionResultHandler
import com.ixrevan.sns.internal.core.presentation.common.AttachSourceSelector
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.CompositeDocumentPickerResult
import com.ixrevan.sns.internal.features.domain.documents.DocumentImage
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument
import com.ixrevan.sns.internal.features.domain.documents.PhotoPickedEvent
import com.ixrevan.sns.internal.features.domain.documents.PhotoPickerRequestAction
import com.ixrevan.sns.internal.features.domain.documents.PhotoResult
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.PhotoDocumentPickerFragment
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.poa.RemoveDocEvent
import com.ixrevan.sns.internal.features.presentation.preview.simplepreview.SimplePreviewFragment
import com.ixrevan.sns.internal.features.presentation.utils.FileItemBinder
import com.ixrevan.sns.internal.features.presentation.utils.PickerState
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.logTag
import java.io.File

/**
 * Subclasses supply the binding, the state and a view model exposing documentsPicker; the
 * class-wide suppression also covers the warning collector cast in onViewCreated.
 */
@Suppress("UNCHECKED_CAST")
internal abstract class BaseDocumentFragment<V : ViewBinding, S : UiState, VM : ImageDocumentsAwareViewModel> : BaseScreenFragment<V, S, VM>() {

    /**
     * Subclasses return their bottom sheet view, or null when the screen has none.
     */
    abstract fun getBottomSheet(): SNSCommonBottomSheetView?

    @JvmField
    internal var pickerLauncher: PermissionResultHandler? = null

    /**
     * Created while the fragment is constructed, with this fragment as host; handleEvent anchors
     * its source menu to a page slot view.
     */
    private val attachSourceSelector =
        AttachSourceSelector(this, OpenCameraRef(this), OpenGalleryRef(this))

    /**
     * Reached from delete taps after they are tracked; subclasses may override it, and by default
     * it asks the view model to remove the page at index.
     */
    open fun onDocumentDeleted(index: Int) {
        viewModel.intent(RemoveDocEvent(index))
    }

    /** The user tapped the empty page slot whose view has the id [index]: the source menu opens on it. */
    open fun onIndexSelected(index: Int) {
        // Going through handleEvent means subclasses that override handleEvent also see this
        // event.
        handleEvent(ImageSourcePickerEvent(index))
    }

    /**
     * The method references are bound to this instance, so the callbacks run the private handlers
     * below.
     */
    internal open val pickerState = PickerState(
        onDeleteClicked = ::onDeleteClicked,
        onEmptyDocumentClicked = ::onEmptyDocumentClicked,
        onDocumentPicked = ::onDocumentPicked
    )

    /** Shows the screen's page slots; an empty slot's tap goes to [onIndexSelected]. */
    internal val fileItemBinder by lazy { FileItemBinder(pickerState) { onIndexSelected(it) } }

    /**
     * For set type X in a class named FooFragment this gives
     * "instructions_request_key_X_FooFragment", so screens of different classes or set types
     * listen on distinct keys.
     */
    fun instructionsRequestKey(): String = "instructions_request_key_${idDocSetType}_${this::class.simpleName}"

    /**
     * Handles five document events here and passes any other event to the base class.
     */
    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is ImageSourcePickerEvent -> {
                // The event's view id is looked up in this fragment's view; if the view is gone or
                // the id is not found, no menu opens.
                view?.findViewById<View>(event.viewId)?.let {
                    attachSourceSelector.launchSourceMenu(it)
                }
            }

            is PhotoPickedEvent -> {
                // appListener is cast to SNSAppActivity; the instructions answer comes back on
                // instructionsRequestKey to onDocumentsResult. With no appListener nothing opens.
                appListener?.let {
                    (it as SNSAppActivity).mainViewModel.openInstructions(event.step, event.side, instructionsRequestKey())
                }
            }

            is PhotoPickerRequestAction -> {
                // The picker's answer comes back under PHOTO_PICKER_REQUEST_KEY and is handled by
                // onPayloadResult.
                navigateTo(
                    PhotoDocumentPickerFragment.newInstance(
                        event.pickerRequest.allowGallery,
                        event.pickerRequest.document.type,
                        event.pickerRequest.documentTypes,
                        event.pickerRequest.autoCapture,
                        event.pickerRequest.label,
                        event.pickerRequest.preferredMode,
                        event.pickerRequest.isRetake,
                        event.pickerRequest.extra,
                        null,
                        false
                    ).forResult(PHOTO_PICKER_REQUEST_KEY),
                    "SNSPhotoDocumentPickerFragment2"
                )
            }

            is DocumentPickedEvent -> {
                // Previews the picked page with its file and rotation; the answer under
                // PHOTO_VIEWER_REQUEST_KEY goes to onPreviewResult.
                navigateTo(
                    SimplePreviewFragment().apply {
                        arguments = bundleOf(
                            "image_data" to DocumentImage(event.document.file, null, event.document.rotation),
                            "doc_set_type" to idDocSetType
                        )
                    }.forResult(PHOTO_VIEWER_REQUEST_KEY),
                    "SNSSimpleDocumentViewerFragment"
                )
            }

            is PermissionRequestEvent -> {
                // The current time in milliseconds is the request id, so each launch gets a new
                // one. If onCreate has not run yet, the launcher is null and nothing happens.
                pickerLauncher?.tryLaunch(System.currentTimeMillis().toString())
            }

            else -> super.handleEvent(event)
        }
    }

    /**
     * Because it is final, subclasses cannot replace this setup. The handler registers under this
     * class's log tag with the activity's result registry, takes its permissions from the
     * sns_gallery_type resource, and passes each pick to onGalleryUriPicked.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissionResultHandler = PermissionResultHandler(
            activityResultRegistry = requireActivity().activityResultRegistry,
            requestKey = logTag,
            permissions = resources.getString(R.string.sns_gallery_type).toStringArray(),
            callback = { mimeType, uri -> onGalleryUriPicked(mimeType, uri) },
            defaultMimeType = "TYPE_UNKNOWN"
        )
        // Restores the id saved by onSaveInstanceState, so the handler keeps the id of a request
        // launched before the fragment was recreated.
        savedInstanceState?.getString(KEY_LAST_PERMISSION_REQUEST_ID)?.let {
            permissionResultHandler.lastRequestId = it
        }
        lifecycle.addObserver(permissionResultHandler)
        // pickerLauncher stays null until this point.
        this.pickerLauncher = permissionResultHandler
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is saved only when one exists; otherwise the key is absent and onCreate leaves
        // the handler's id unset.
        pickerLauncher?.lastRequestId?.let {
            outState.putString(KEY_LAST_PERMISSION_REQUEST_ID, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are on the activity's manager, so results set there reach this screen.
        // With this fragment as lifecycle owner, each listener delivers only while the fragment is
        // at least started and is removed when it is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            PHOTO_PICKER_REQUEST_KEY,
            this, ::onPayloadResult
        )
        requireActivity().supportFragmentManager.setFragmentResultListener(
            PHOTO_VIEWER_REQUEST_KEY,
            this, ::onPreviewResult
        )
        // Rotation changes arrive under the literal key request_image_rotation.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_image_rotation",
            this, ::onRotationResult
        )
        requireActivity().supportFragmentManager.setFragmentResultListener(
            instructionsRequestKey(),
            this, ::onDocumentsResult
        )

        // Warning sheet data is collected for the view's lifecycle; the cast gives
        // WarningEventCollector the suspend function type that collectWithLifecycle takes.
        @Suppress("UNCHECKED_CAST")
        collectWithLifecycle(viewModel.warningSheetFlow, viewLifecycleOwner, WarningEventCollector(this, null) as suspend (WarningSheetData?) -> Unit)
    }

    private fun onPayloadResult(requestKey: String, result: Bundle) {
        // The payload may be a single or a composite result; each safe cast yields null for the
        // other type, so at most one of them is non-null.
        val payload = result.getParcelable<Parcelable>("payload")
        // Any other code, including a missing one read as 0, is sent as RESULT_CANCELED; RESULT_OK
        // is -1.
        val isPicked =
            result.getInt("fragment_result_key") == Activity.RESULT_OK
        viewModel.intent(OnImagePicked(payload as? DocumentPickerResult, payload as? CompositeDocumentPickerResult, if (isPicked) Activity.RESULT_OK else Activity.RESULT_CANCELED))
    }

    /**
     * Tracks the tap with the slot index, then defers to the overridable onDocumentDeleted.
     */
    private fun onDeleteClicked(index: Int) {
        analyticsDelegate.track(Control.DeleteButton, mapOf("index" to index))
        onDocumentDeleted(index)
    }

    /**
     * Tracks the tap with hasDocument false, then sends RemoveDocEvent for that side.
     */
    private fun onEmptyDocumentClicked(side: Int) {
        analyticsDelegate.track(Control.DocumentField, mapOf("hasDocument" to false))
        viewModel.intent(RemoveDocEvent(side))
    }

    private fun onDocumentPicked(document: PhotoDocument) {
        analyticsDelegate.track(Control.DocumentField, mapOf("hasDocument" to true))
        // A page without a file is tracked, but nothing opens.
        document.file?.let { appListener?.openPhoto(it, document.rotation, idDocSetType) }
    }

    private fun onPreviewResult(requestKey: String, result: Bundle) {
        // A bundle without result_data is ignored.
        result.getParcelable<PhotoResult>("result_data")?.let {
            viewModel.intent(PreviewResultIntent(it))
        }
    }

    private fun onRotationResult(requestKey: String, result: Bundle) {
        val rotation = result.getInt("rotation", 0)
        // A missing file ends the handler with no intent; a missing rotation reads as 0.
        val file = result.getSerializable("file") as File? ?: return

        viewModel.intent(ImageRotationChangedEvent(rotation, file))
    }

    private fun onGalleryUriPicked(mimeType: String?, uri: Uri?) {
        // A null uri means nothing was picked.
        uri ?: return
        // An exception thrown while building or sending the intent is logged and not rethrown.
        try {
            viewModel.intent(
                OnGalleryImagePicked(
                    requireContext().applicationContext,
                    resources.getString(R.string.sns_gallery_type),
                    uri
                )
            )
        } catch (e: Exception) {
            LogHolder.logger.e(logTag, e.message.orEmpty(), e)
        }
    }

    private fun onDocumentsResult(requestKey: String, result: Bundle) {
        // Either result may be absent. The code is passed on as read, so a missing one arrives as
        // 0, which equals RESULT_CANCELED.
        val documentResult: DocumentPickerResult? =
            result.getParcelable("DOCUMENT_RESULT")
        val docs: CompositeDocumentPickerResult? =
            result.getParcelable("DOCUMENT_RESULTS")
        val egResult: Int = result.getInt("fragment_result_key")
        viewModel.intent(OnImagePicked(documentResult, docs, egResult))
    }

    private companion object {

        /**
         * A manager holds one listener per key, so with these fixed keys only the fragment that
         * registered last receives these results.
         */
        private const val PHOTO_PICKER_REQUEST_KEY = "request_photo_picker"
        private const val PHOTO_VIEWER_REQUEST_KEY = "request_photo_viewer"

        /**
         * Bundle key for the handler's last request id across recreation.
         */
        private const val KEY_LAST_PERMISSION_REQUEST_ID = "last_picker_request_id"
    }
}
