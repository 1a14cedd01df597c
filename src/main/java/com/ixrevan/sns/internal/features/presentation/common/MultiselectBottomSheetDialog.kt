/*
 * Base bottom-sheet dialog for multiselect pickers. It inflates the picker layout into a binding.
 * On show, it stretches the sheet to the full display height, expands it and applies the themed
 * background color and corner radius. The companion helpers style list separators and the search
 * field, whose hint is filled asynchronously from the SDK's strings. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixrevan.sns.internal.features.presentation.common

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.adapter.decorator.ListSeparatorDecoration
import com.ixrevan.sns.core.presentation.helper.ThemeValueHelper
import com.ixrevan.sns.core.presentation.helper.applyThemeStrict
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.theme.SNSTypographyElement
import com.ixrevan.sns.core.widget.SNSBottomSheetView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSTextInputLayout
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.MultiselectDialogBinding
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.isNightMode
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme
import com.ixrevan.sns.internal.core.presentation.theme.ThemeCornerRadius
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.launch

internal abstract class MultiselectBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Expects the interface passed by the show listener that onCreateDialog sets, when the
         * design_bottom_sheet view can be found by id.
         */
        fun applyBottomSheetStyle(dialog: MultiselectBottomSheetDialog, dialogInterface: DialogInterface) {
            val d = dialogInterface as BottomSheetDialog

            val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            val layoutParams = bottomSheet.getLayoutParams()

            val displayMetrics = DisplayMetrics()
            dialog.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            // Sets the sheet height to the display height in pixels, for example 2340 on a
            // 1080x2340 display, so the expanded sheet covers the whole screen.
            layoutParams?.height = height
            bottomSheet.layoutParams = layoutParams

            // Forcing the expanded state keeps the sheet from opening at its collapsed peek
            // height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            val bottomSheetView = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

            val pH = PreferencesHolder

            val theme = pH.customization?.theme as? CustomizationTheme
            // The color stays null unless the customization holds a CustomizationTheme with a
            // BOTTOM_SHEET_BACKGROUND entry. When it does, the night or day value is picked from
            // the current configuration.
            val color = if (theme != null) {
                val isNightMode = isNightMode(bottomSheetView.resources.configuration)
                val colorValue = theme.colors?.get(SNSColorElement.BOTTOM_SHEET_BACKGROUND.value)
                if (colorValue != null) {
                    if (isNightMode) colorValue.dark else colorValue.light
                } else {
                    null
                }
            } else {
                null
            }
            // With no themed color, the sheet keeps its default styling entirely, including the
            // corner radius.
            color?.let { bgColor ->
                val drawable = bottomSheetView.background as? MaterialShapeDrawable
                // Only a MaterialShapeDrawable background is restyled in place. Otherwise the themed color goes
                // unused and the sheet becomes transparent.
                if (drawable != null) {
                    // Corner Radius
                    val cornerTheme = pH.customization?.theme as? CustomizationTheme
                    if (cornerTheme != null) {
                        // The radius is applied only when the metric is a ThemeCornerRadius with a
                        // value. Other metric types are ignored.
                        val metric = cornerTheme.metrics?.get(SNSMetricElement.BOTTOM_SHEET_CORNER_RADIUS.value)
                        (metric as? ThemeCornerRadius)?.value?.let {
                            drawable.setCornerSize(it.toFloat())
                        }
                    }
                    drawable.fillColor = ColorStateList.valueOf(bgColor)

                    // Clears the root's own background so it does not cover the sheet's color.
                    // binding may be null here if the view was not created.
                    dialog.binding?.root?.background = null
                } else {
                    bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        /**
         * Color, height and both margins each fall back to SDK resources when there is no current
         * theme or the theme gives no value. The margins default to sns_margin_medium.
         */
        fun applyListSeparatorStyle(recyclerView: RecyclerView) {
            val theme = ThemeValueHelper.currentTheme()
            val color = theme?.let {
                ThemeValueHelper.colorOf(
                    it,
                    SNSColorElement.LIST_SEPARATOR,
                    isNightMode(recyclerView.resources.configuration)
                )
            } ?: recyclerView.context.getColor(R.color.sns_listSeparator)

            val separatorHeight = theme?.let { ThemeValueHelper.metricOf(it, SNSMetricElement.LIST_SEPARATOR_HEIGHT) }
                ?: recyclerView.resources.getDimensionPixelSize(R.dimen.sns_list_separator_height_default).toFloat()
            val separatorStart = theme?.let { ThemeValueHelper.metricOf(it, SNSMetricElement.LIST_SEPARATOR_MARGIN_LEFT) }
                ?: recyclerView.resources.getDimensionPixelSize(R.dimen.sns_margin_medium).toFloat()
            val separatorEnd = theme?.let { ThemeValueHelper.metricOf(it, SNSMetricElement.LIST_SEPARATOR_MARGIN_RIGHT) }
                ?: recyclerView.resources.getDimensionPixelSize(R.dimen.sns_margin_medium).toFloat()

            val decoration = ListSeparatorDecoration(
                separatorStart,
                separatorEnd,
                separatorHeight,
                color,
            )
            // Each call adds another decoration to the list and does not replace earlier ones.
            recyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * Set only when all four views are found in onCreateView, and cleared in onDestroyView, so it
     * is null whenever the view does not exist.
     */
    var binding: MultiselectDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Styling waits for show so that the design_bottom_sheet lookup, which uses !!, finds the
        // sheet view.
        dialog.setOnShowListener {
            applyBottomSheetStyle(this, it)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.inflate(R.layout.sns_picker_multiselect_dialog, container, false)
        val bottomSheet = context as SNSBottomSheetView
        // missingId always holds the id being looked up, so the failure message names the first
        // lookup that returned null. Example: if sns_confirm is found but sns_editor_layout is
        // not, the message names sns_editor_layout.
        var missingId = R.id.sns_confirm
        val confirm = ViewBindings.findChildViewById<SNSPrimaryButton>(context, missingId)
        if (confirm != null) {
            missingId = R.id.sns_editor_layout
            val editorLayout = ViewBindings.findChildViewById<SNSTextInputLayout>(context, missingId)
            if (editorLayout != null) {
                missingId = R.id.sns_list
                val list = ViewBindings.findChildViewById<RecyclerView>(context, missingId)
                if (list != null) {
                    missingId = R.id.sns_toolbar
                    val toolbar = ViewBindings.findChildViewById<SNSToolbarView>(context, missingId)
                    if (toolbar != null) {
                        // The binding is built only when every required view exists.
                        binding = MultiselectDialogBinding(bottomSheet, confirm, editorLayout, list, toolbar)
                        return bottomSheet
                    }
                }
            }
        }
        // Reports the first child view that could not be found
        Log.e("MultiselectBottomSheet", "Missing required view with ID: ".plus(context.resources.getResourceName(missingId)))
        // Returning null leaves the fragment without a view, and binding stays null.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be released while the fragment instance lives on.
        binding = null
    }

    /**
     * Applies the icon, hint color and typography, then starts the hint load on lifecycleScope,
     * which is cancelled with the fragment's lifecycle.
     */
    fun applySearchFieldStyle(layout: SNSTextInputLayout) {
        val context = requireContext()
        // Search icon
        val iconHandler = PreferencesHolder.iconHandler
        // A custom icon from the icon handler wins. The bundled search drawable is used only when
        // the handler returns null.
        val icon = iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.SEARCH.imageName)
            ?: ResourcesCompat.getDrawable(context.resources, R.drawable.sns_ic_search, context.theme)
        layout.setStartIconDrawable(icon)

        val pH = PreferencesHolder
        val theme = pH.customization?.theme as? CustomizationTheme
        // Uses the same day/night lookup as the sheet background, but for FIELD_PLACEHOLDER.
        // Without an entry, the hint color is left unchanged.
        val hintColor = if (theme != null) {
            val isNightMode = isNightMode(layout.resources.configuration)
            val colorValue = theme.colors?.get(SNSColorElement.FIELD_PLACEHOLDER.value)
            if (colorValue != null) {
                if (isNightMode) colorValue.dark else colorValue.light
            } else {
                null
            }
        } else {
            null
        }
        if (hintColor != null) {
            layout.editText?.setHintTextColor(hintColor)
        }

        layout.editText?.let {
            it.applyThemeStrict(SNSTypographyElement.SUBTITLE2, SNSColorElement.FIELD_CONTENT)
        }

        // The hint arrives only after the suspended string load finishes, so the field can show no
        // hint at first.
        lifecycleScope.launch {
            CountrySearchHintLoader(this@MultiselectBottomSheetDialog, layout).load()
        }
    }

    // Helpers
    suspend fun loadStrings(): DynamicRepository? {
        // Returns null when no SDK session runs, so callers must handle null.
        val component = ServiceLocator.component ?: return null
        return component.dynamicRepository.value
    }
}
