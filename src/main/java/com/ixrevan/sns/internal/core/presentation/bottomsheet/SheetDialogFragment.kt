package com.ixrevan.sns.internal.core.presentation.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrevan.sns.internal.core.analytics.Popup

/** The dialog of a [BaseBottomSheet]: its content is the sheet's, reached through [callback] while the sheet is attached. */
class SheetDialogFragment : BottomSheetDialogFragment() {
    @JvmField
    var callback: SheetFragmentCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        callback?.sheet?.createContentView(inflater, container)
}

/** What a [SheetDialogFragment] asks of its [sheet]. */
class SheetFragmentCallback(@JvmField val sheet: BaseBottomSheet)

/** How a sheet's analytics events are labelled: by a screen ([ScreenTarget]) or a popup ([PopupTarget]). */
abstract class AnalyticsTarget

class ScreenTarget(@JvmField val name: String) : AnalyticsTarget()

class PopupTarget(@JvmField val popup: Popup) : AnalyticsTarget()
