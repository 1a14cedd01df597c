/*
 * Resolves a picked URI to a file using the picker's screen context and the request's country
 * code, then reports any non-null result through the picker's onPicked.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.net.Uri
import com.ixrevan.sns.internal.features.domain.documents.GalleryRequest

internal class GalleryUriHandler(
    private val label: GalleryPicker,
    private val uri: Uri,
    private val gallery: GalleryRequest,
) {
    public suspend fun run() {
        val context = label.screen.requireContext()
        val result = label.resolveFile(context, uri, gallery.countryCode)
        if (result != null) {
            label.onPicked(result)
        }
    }
}
