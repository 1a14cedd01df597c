package com.ixrevan.sns.internal.features.presentation.error

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.UserClose
import com.ixrevan.sns.internal.core.presentation.screen.base.`ErrorClosure$Outcome`
import com.ixrevan.sns.internal.features.data.model.common.ApiError

/**
 * The error screen (SNSErrorFragment): the title, text and button of the error's kind. The button
 * (retry, or close for a fatal error) and back end the screen; its view model hands how it ended,
 * with the screen's request key, to the navigator.
 */
internal class ErrorController : BaseScreenFragment<ViewBinding, ErrorPresentation, ErrorScreenViewModel>() {

    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelOwnerProvider(ErrorControllerOwnerGetter(this)).invoke() as ViewModelStoreOwner
    }

    @Suppress("UNCHECKED_CAST")
    override val viewModel: ErrorScreenViewModel by ViewModelLazy(
        ErrorScreenViewModel::class,
        ViewModelStoreGetter(ownerLazy) as () -> ViewModelStore,
        { provideValue(this) },
        DefaultCreationExtrasGetter(ownerLazy) as () -> CreationExtras,
    )

    override val screen: Screen
        get() = viewModel.screen

    override val idDocSetType: String?
        get() = arguments?.getString("arg_iddocsettype")

    override fun getLayoutId(): Int = R.layout.sns_fragment_error

    override fun handleSuccessState(state: ErrorPresentation, savedInstanceState: Bundle?) {
        val normal = state as? Normal ?: return
        val view = view ?: return
        view.findViewById<TextView>(R.id.sns_title)!!.text = normal.title
        view.findViewById<TextView>(R.id.sns_subtitle)!!.text = normal.subtitle
        view.findViewById<TextView>(R.id.sns_primary_button)!!.apply {
            text = normal.button
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.outcome = `ErrorClosure$Outcome`.ACTION
                onFinishCalled(UserClose)
            }
        }
    }

    companion object {
        @JvmStatic
        fun provideValue(owner: ErrorController): ErrorScreenViewModelFactory =
            ErrorScreenViewModelFactory(owner, owner.serviceLocator, owner.appListener, owner.arguments)

        /** The screen for [error] of the step [idDocSetType]; the navigator hears how it ended under [requestKey]. */
        @JvmStatic
        fun newInstance(error: ApiError, idDocSetType: String?, requestKey: String): ErrorController = ErrorController().apply {
            arguments = Bundle().apply {
                putParcelable("arg_error", error)
                putString("arg_iddocsettype", idDocSetType)
                putString("arg_request_key", requestKey)
            }
        }
    }
}
