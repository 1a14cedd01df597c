package com.ixrevan.sns.internal.features.presentation.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection
import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument
import com.ixrevan.sns.internal.features.domain.documents.UploadCompleted
import com.ixrevan.sns.internal.features.domain.documents.UploadInProgress
import com.ixrevan.sns.internal.features.domain.documents.UploadPending

/** What a document screen does when the user deletes a page, taps an empty side, or taps a page. */
class PickerState(
    @JvmField val onDeleteClicked: (Int) -> Unit,
    @JvmField val onEmptyDocumentClicked: (Int) -> Unit,
    @JvmField val onDocumentPicked: (PhotoDocument) -> Unit,
)

/**
 * Shows a document screen's page slots (layout `sns_file_item`): an empty slot offers to add a file
 * and a tap on it calls [onSlotSelected] with the slot view's id; a filled slot shows the page's
 * preview, turned as the user set it, its name and upload state or warning, and a delete button.
 */
class FileItemBinder(private val state: PickerState, private val onSlotSelected: (Int) -> Unit) {

    private val slots = ArrayList<View>()

    /** The slot views, in page order. */
    fun bind(vararg views: View?) {
        slots.clear()
        views.filterNotNullTo(slots)
    }

    /** The same as [bindFile], in the bank card screen's order. */
    fun bind(view: View, title: CharSequence?, doc: PhotoDocument?, isOptional: Boolean, texts: Texts) = bindFile(view, doc, title, isOptional, texts)

    fun bindFile(view: View, doc: PhotoDocument?, title: CharSequence?, isOptional: Boolean, texts: Texts) {
        val index = slots.indexOf(view)
        view.findViewById<TextView>(R.id.sns_file_label)!!.text =
            if (isOptional) listOfNotNull(texts.optionalDocumentLabel, texts.optionalSuffix).joinToString(" ") else texts.documentLabel
        val add = view.findViewById<TextView>(R.id.sns_file_add)!!
        val image = view.findViewById<ImageView>(R.id.sns_file_image)!!
        val name = view.findViewById<TextView>(R.id.sns_file_name)!!
        val status = view.findViewById<TextView>(R.id.sns_file_state)!!
        val delete = view.findViewById<View>(R.id.sns_file_delete)!!
        val filled = if (doc == null) View.GONE else View.VISIBLE
        add.visibility = if (doc == null) View.VISIBLE else View.GONE
        listOf(image, name, status, delete).forEach { it.visibility = filled }
        if (doc == null) {
            add.text = if (isOptional) texts.addOptionalFileLabel else texts.addFileLabel
            view.setOnClickListener { if (view.isEnabled) onSlotSelected(view.id) }
            return
        }
        image.setImageBitmap(doc.photo)
        image.rotation = doc.rotation.toFloat()
        name.text = title
        status.text = doc.error ?: when (doc.uploadState) {
            is UploadInProgress, UploadPending -> texts.uploading
            UploadCompleted -> texts.processing
            else -> null
        }
        status.setTextColor(if (doc.error != null) 0xFFD32F2F.toInt() else 0xFF5F6368.toInt())
        view.setOnClickListener { if (view.isEnabled) state.onDocumentPicked(doc) }
        delete.setOnClickListener { if (view.isEnabled) state.onDeleteClicked(index) }
    }
}

/** The key that a picked page's bitmap and properties are kept under (its file's path). */
fun DocumentPickerResult.toKey(): String? = DocumentSourceSelection.key(this)
