/*
 * Lets instruction fragments receive results posted through the activity's fragment manager. Once
 * the view model is prepared, a listener is registered under a key made from the doc set type and
 * the concrete class name. Each result is then passed to handleResult, which subclasses override.
 */
package com.ixrevan.sns.internal.features.presentation.common

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.ViewState

internal abstract class BaseInstructionsFragment<S : ViewState, VM : BaseViewModel> : BaseFragment<S, VM>() {

    /**
     * Example: a subclass Foo with doc set type X listens on instructions_request_key_X_Foo, so
     * different subclasses get different keys.
     */
    fun getInstructionsRequestKey(): String = "instructions_request_key_${getIdDocSetType()}_${this::class.simpleName}"

    open fun handleResult(success: Boolean, data: Parcelable?) {}

    fun registerResultListener() {
        val key = getInstructionsRequestKey()
        requireActivity().supportFragmentManager.setFragmentResultListener(
            key,
            this
        ) { _, result ->
            val pay = result.getParcelable<Parcelable>("payload")
            // A missing int reads as 0, which is not RESULT_OK (-1), so it counts as failure.
            val s = result.getInt("fragment_result_key")
            handleResult(s == Activity.RESULT_OK, pay)
        }
    }

    override fun onViewModelPrepared(savedInstanceState: Bundle?) {
        super.onViewModelPrepared(savedInstanceState)
        registerResultListener()
    }

}
