package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixrevan.sns.R

/** A form page's title: its label, large. */
class SNSApplicantDataTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {
    init {
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        labelView.setTypeface(labelView.typeface, Typeface.BOLD)
    }
}

/** A form page's subtitle. */
class SNSApplicantDataSubtitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {
    init {
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }
}

/** A line of text of a form. */
class SNSApplicantDataDescriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs)

/** The heading of a form's section. */
class SNSApplicantDataSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {
    init {
        labelView.setTypeface(labelView.typeface, Typeface.BOLD)
    }
}

/** A notice, with an action text that the whole banner acts on. */
class SNSApplicantDataInfoBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val textView = TextView(context)

    private val actionView = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.sns_banner_background))
        content.addView(android.widget.LinearLayout(context).apply {
            orientation = VERTICAL
            addView(textView)
            addView(actionView)
        })
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setActionText(text: CharSequence?) {
        actionView.text = text
        actionView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** A form's button (e.g. "Add a tax number"); its label is the button's text. */
class SNSApplicantDataActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    val button = Button(context).apply { id = R.id.sns_data_input }

    init {
        content.addView(button)
    }

    override fun setLabel(label: CharSequence) {
        super.setLabel("")
        button.text = label
    }

    /** A removing action shows in the error colour. */
    fun setDangerous(dangerous: Boolean) {
        if (dangerous) button.setTextColor(ContextCompat.getColor(context, R.color.sns_field_error))
    }

    fun setOnActionClick(action: (() -> Unit)?) {
        button.setOnClickListener(action?.let { a -> View.OnClickListener { a() } })
    }
}

/** A line between a form's items. */
class SNSDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {
    init {
        content.addView(View(context).apply { setBackgroundColor(ContextCompat.getColor(context, R.color.sns_listSeparator)) },
            LayoutParams(LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.sns_list_separator_height_default)))
    }

    override fun setLabel(label: CharSequence) = super.setLabel("")
}

/** An item that is not shown. */
class SNSHiddenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {
    init {
        visibility = View.GONE
    }

    override fun setLabel(label: CharSequence) = super.setLabel("")
}

/** Space between a form's items. */
class SNSIndentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {
    init {
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.sns_margin_medium)
    }

    override fun setLabel(label: CharSequence) = super.setLabel("")
}
