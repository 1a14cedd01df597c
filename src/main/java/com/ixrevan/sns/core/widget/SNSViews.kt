package com.ixrevan.sns.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrevan.sns.R
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

/** The SDK's large heading text. */
open class SNSH1TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

/** The SDK's subtitle text. */
open class SNSSubtitle2TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

/** A button shown as a link (e.g. "Resend code"). */
open class SNSLinkButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)

/** The screen's main button (e.g. "Continue"). */
open class SNSPrimaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)

/** The bar at the top of the SDK's screens; a screen may ask it to offer no close button. */
open class SNSToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var closeButtonVisible = true

    fun isCloseButtonVisible(): Boolean = closeButtonVisible

    fun setCloseButtonVisible(visible: Boolean) {
        closeButtonVisible = visible
    }

    /** Whether the bar offers its option (support) button. */
    var optionButtonVisible = true
        @JvmName("setOptionButtonVisible") set
}

/** A check box of the SDK's lists. */
open class SNSCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {
    /** The host's metric that styles the box as a card, when it sets one. */
    var cardStyle: SNSMetricElement? = null
}

/** The SDK's body, caption and small-heading texts. */
open class SNSTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

/** A country's flag. */
open class SNSFlagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)

/** The background of a screen of the SDK. */
open class SNSBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

/** A line with a word in its middle (e.g. "or") between two texts. */
open class SNSDividerWithTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

/** The frame of the SDK's bottom sheets. */
open class SNSBottomSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)

/** An image of the SDK (icons); its tint follows the step state it shows. */
open class SNSImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var stepState: SNSStepState = SNSStepState.INIT
        internal set
}

/** Shows [state] on this image: green when approved, red when rejected, no tint otherwise. */
fun SNSImageView.setSnsStepState(state: SNSStepState) {
    stepState = state
    imageTintList = when (state) {
        SNSStepState.APPROVED -> ColorStateList.valueOf(Color.rgb(0x1E, 0x9E, 0x5A))
        SNSStepState.REJECTED -> ColorStateList.valueOf(Color.rgb(0xD3, 0x2F, 0x2F))
        else -> null
    }
}

/** The SDK's text field frame (hint, error). */
open class SNSTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputLayout(context, attrs)

/** A text field frame for a phone number. */
open class SNSFlaggedInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSTextInputLayout(context, attrs)

/** The SDK's text field. */
open class SNSTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs)

/** The SDK's section header text. */
open class SNSSubtitle1TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

/** The SDK's small print. */
open class SNSCaptionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

/** A screen's root in the SDK's background, laid out by constraints. */
open class SNSBackgroundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)

/** A choice shown as a card with a radio button (e.g. a payment method); [styleDefault] names its theme metric. */
open class SNSCardRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @JvmField val styleDefault: SNSMetricElement? = null,
) : AppCompatRadioButton(context, attrs) {
    /** The host's metric that styles the button as a card, when it sets one (else [styleDefault]). */
    var cardStyle: SNSMetricElement? = null
}

/** A page slot of a document screen (layout `sns_file_item`). */
open class SNSFileItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        inflate(context, R.layout.sns_file_item, this)
    }
}
