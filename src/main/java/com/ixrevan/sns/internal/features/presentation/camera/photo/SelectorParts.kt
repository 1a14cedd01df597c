package com.ixrevan.sns.internal.features.presentation.camera.photo

/** An entry of the document selector's list (a divider between its groups, ...). */
interface ListItem

/** What the selector shows under its title: the choices, or a text ([Info]). */
interface ChooserContent

/** A choice of the selector: a document type, or an eKYC source, of a country. */
interface DocumentOption {
    fun countryCode(): String
}
