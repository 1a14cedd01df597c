package com.ixrevan.sns.internal.features.presentation.camera.photo

import android.text.Spanned
import com.ixrevan.sns.core.presentation.base.ScreenIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** An entry of the document selector's list (a divider between its groups, ...). */
interface ListItem

/** What the selector shows under its title: the choices, or a text ([Info]). */
interface ChooserContent

/** A choice of the selector: a document type, or an eKYC source, of a country. */
interface DocumentOption {
    fun countryCode(): String
}

/** An entry of the selector's [Chooser]: its choice ([identifier]) and the text it shows. */
data class ChooserEntry(@JvmField val identifier: DocumentOption?, @JvmField val title: CharSequence?)

/** What the user chose on the selector: a country ([OnCountrySelected]) or an entry ([OnItemSelected]). */
abstract class SelectionEvent : ScreenIntent

/** The selector's footers: each value of [selected] through a [FooterMapper] with [header] and [actionText]. */
internal fun FooterFlow(selected: Flow<Any?>, header: Spanned, actionText: CharSequence?): Flow<Any?> =
    flow { selected.collect(FooterMapper(this, header, actionText)) }
