package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

import com.ixrevan.sns.core.presentation.base.UiEvent

/** The identity preview as its capture view model's listener sees it. */
interface IdentityPreviewView

/** The eKYC source and country chosen for the document [documentId]. */
class DocumentSourceSelection(@JvmField val documentId: String?, @JvmField val source: String, @JvmField val country: String) : UiEvent
