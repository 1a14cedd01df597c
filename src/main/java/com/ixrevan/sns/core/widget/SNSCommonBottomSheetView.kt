package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton

/**
 * A sheet over the bottom of a screen, on a dimmed background: its content is inflated anew each
 * time ([inflate]), [show] and [hide] report the change to the state callback (true: shown).
 */
open class SNSCommonBottomSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var stateCallback: ((Boolean) -> Unit)? = null

    private var dismissOnTouchOutside = true

    init {
        visibility = View.GONE
        setBackgroundColor(Color.argb(0x66, 0, 0, 0))
        isClickable = true
        setOnClickListener { if (dismissOnTouchOutside) hide() }
    }

    val isHidden: Boolean
        get() = visibility != View.VISIBLE

    /** Replaces the sheet's content with [layoutId] and returns the content's root. */
    fun inflate(layoutId: Int): View {
        removeAllViews()
        val content = LayoutInflater.from(context).inflate(layoutId, this, false)
        content.isClickable = true
        content.setBackgroundColor(Color.WHITE)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return content
    }

    fun setStateCallback(callback: (Boolean) -> Unit) {
        stateCallback = callback
    }

    fun setDismissOnTouchOutside(dismiss: Boolean) {
        dismissOnTouchOutside = dismiss
    }

    fun show() {
        visibility = View.VISIBLE
        stateCallback?.invoke(true)
    }

    fun hide() {
        if (isHidden) return
        visibility = View.GONE
        stateCallback?.invoke(false)
    }
}

/** The grip at the top of a bottom sheet. */
open class SNSBottomSheetHandleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)

/** A screen's second button (e.g. "Dismiss"). */
open class SNSSecondaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
