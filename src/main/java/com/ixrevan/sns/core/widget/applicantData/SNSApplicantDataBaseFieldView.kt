package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.core.common.setOnLinkClick

/**
 * A form item's view: its label (with an optional icon, clickable when the item has a title
 * action), the item's own content (which each kind adds), an example and the error of its last
 * check. [reset] clears what an item bound before left.
 */
abstract class SNSApplicantDataBaseFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    protected val labelView = TextView(context).apply { id = R.id.sns_data_label }

    /** Where a kind of item puts its content. */
    protected val content = FrameLayout(context).apply { id = R.id.sns_data_content }

    private val exampleView = TextView(context).apply { id = R.id.sns_data_example; visibility = View.GONE }

    private val errorView = TextView(context).apply {
        id = R.id.sns_data_error
        visibility = View.GONE
        setTextColor(ContextCompat.getColor(context, R.color.sns_field_error))
    }

    init {
        orientation = VERTICAL
        addView(labelView)
        addView(content)
        addView(exampleView)
        addView(errorView)
    }

    open fun setLabel(label: CharSequence) {
        labelView.text = label
        labelView.visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
    }

    fun getLabel(): CharSequence = labelView.text

    fun setExample(example: CharSequence?) {
        exampleView.text = example
        exampleView.visibility = if (example.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    open fun setHint(hint: String?) {
        getEditText()?.hint = hint
    }

    /** Links in the label call [onClick] with their URL. */
    fun setOnLinkClicked(onClick: (String) -> Unit) {
        labelView.setOnLinkClick(onClick)
    }

    /** The text field of this item, if it has one. */
    open fun getEditText(): EditText? = null

    fun setError(error: CharSequence?) {
        errorView.text = error
        errorView.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The error shown under the item, null when there is none. */
    fun getError(): CharSequence? = errorView.text?.takeIf { errorView.visibility == View.VISIBLE }

    fun setTitleIcon(icon: Drawable?) {
        labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }

    fun setOnTitleClickCallback(callback: (() -> Unit)?) {
        if (callback == null) {
            labelView.setOnClickListener(null)
            labelView.isClickable = false
        } else {
            labelView.setOnClickListener { callback() }
        }
    }

    /** Clears the error, example, icon and title action of an item bound before. */
    open fun reset() {
        setError(null)
        setExample(null)
        setTitleIcon(null)
        setOnTitleClickCallback(null)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        content.isEnabled = enabled
        for (i in 0 until content.childCount) {
            content.getChildAt(i).isEnabled = enabled
        }
        getEditText()?.isEnabled = enabled
    }

    /** The fragment manager of the activity this view is in, for the pickers it opens. */
    protected fun fragmentManager(): FragmentManager? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c.supportFragmentManager
            c = c.baseContext
        }
        return null
    }
}
