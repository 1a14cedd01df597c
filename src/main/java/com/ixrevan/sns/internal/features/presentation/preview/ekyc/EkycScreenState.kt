package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.core.presentation.base.ViewState

/** A state of the eKYC screen: the form ([AppData]), the code ([EkycResendState]) or the failure ([EkycFailureState]). */
abstract class EkycScreenState : ViewState()

/** Before the sources are loaded. */
object EkycLoading : EkycScreenState()

/** The data source refused the data: [title], [message], the result [icon] and Try again ([buttonText]). */
data class EkycFailureState(val title: CharSequence?, val message: CharSequence?, val icon: String, val buttonText: CharSequence?) : EkycScreenState()
