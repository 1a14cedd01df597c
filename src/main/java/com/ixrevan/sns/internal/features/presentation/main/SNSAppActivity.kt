package com.ixrevan.sns.internal.features.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.internal.core.common.AppListener
import com.ixrevan.sns.internal.core.common.BackPressed
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment
import com.ixrevan.sns.internal.features.presentation.intro.IntroScreen
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsRequired
import com.ixrevan.sns.internal.features.presentation.support.SupportFragment
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.presentation.preview.PhotoViewerFragment
import com.ixrevan.sns.internal.log.LogHolder
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The SDK's host activity: opens on launch, shows the current step's screen as [MainViewModel]
 * moves through the steps (and the screens that are no step: error, restrictions, status, exit survey), and closes
 * on the session's [CompletionEvent].
 */
class SNSAppActivity : AppCompatActivity(), AppListener {

    val viewModel: SNSAppViewModel by lazy {
        ViewModelProvider(this, SNSAppViewModel.Factory(domain))[SNSAppViewModel::class.java]
    }

    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this, MainViewModel.Factory(domain, viewModel))[MainViewModel::class.java]
    }

    private val domain
        get() = checkNotNull(ServiceLocator.component) { "The SDK is not running" }

    /** The screen on show, null while loading. */
    val currentScreen: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.sns_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ServiceLocator.component == null) {
            // Recreated after the session ended: nothing to show.
            finish()
            return
        }
        setContentView(R.layout.sns_activity_main)
        LogHolder.logger.d(TAG, "SDK activity opened")
        SNSMobileSDK.dismissAction = { runOnUiThread { viewModel.close() } }
        val progress = findViewById<View>(R.id.sns_progress)!!
        findViewById<View>(R.id.sns_toolbar_support)!!.setOnClickListener { openSupport() }
        // The geo step's "upload a document": the step goes to the proof-of-address document screen.
        supportFragmentManager.setFragmentResultListener("geo_request_fallback", this) { _, result ->
            val document = result.getParcelable<com.ixrevan.sns.internal.features.data.model.common.Document>("geo_fallback_document")
            supportFragmentManager.beginTransaction().replace(R.id.sns_container, StepScreens.proofOfAddress(document!!)).commit()
        }
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is CompletionEvent -> finish()
                    is InstructionsRequired -> showInstructions(event.request)
                    is InstructionsOutcome -> handBack(event)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.progress.collect { progress.visibility = if (it) View.VISIBLE else View.GONE }
        }
        lifecycleScope.launch {
            viewModel.ready.first { it }
            mainViewModel.start()
        }
        lifecycleScope.launch {
            mainViewModel.state.collect { state ->
                if (state != MainViewModelState.Loading) {
                    viewModel.showProgress(false)
                    mainViewModel.navigator.show(supportFragmentManager, R.id.sns_container, state)
                }
            }
        }
    }

    /** Shows the page [file] over the step's screen, turned by [rotation]; the user may turn it. */
    override fun openPhoto(file: File, rotation: Int, idDocSetType: String?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, PhotoViewerFragment().apply {
                arguments = bundleOf(PhotoViewerFragment.ARG_FILE to file, PhotoViewerFragment.ARG_ROTATION to rotation)
            }, "SNSPhotoViewerFragment")
            .addToBackStack("SNSPhotoViewerFragment")
            .commit()
    }

    /** The instructions that [request] names, over the screen on show (which stays resumed); back returns to it. */
    private fun showInstructions(request: InstructionsRequest) {
        supportFragmentManager.beginTransaction()
            .add(R.id.sns_container, IntroScreen().apply {
                arguments = bundleOf("sns_param_step" to request.stepInfo.stepName, "sns_param_scene" to request.stepInfo.sceneName)
            }, TAG_INSTRUCTIONS)
            .addToBackStack(TAG_INSTRUCTIONS)
            .commit()
    }

    /** Closes the instructions and hands the screen that asked for them its payload, under the key it listens to. */
    private fun handBack(outcome: InstructionsOutcome) {
        supportFragmentManager.popBackStack(TAG_INSTRUCTIONS, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.setFragmentResult(outcome.flowName,
            bundleOf(ViewModelFragment.IS_PAYLOAD to outcome.isSuccess, "payload" to outcome.payload))
    }

    /** A document of the step [type] was uploaded and accepted: the navigator goes on. */
    fun handleDocumentType(type: DocumentType) {
        LogHolder.logger.d(TAG, "document uploaded: ${type.value}")
        mainViewModel.onStepCompleted()
    }

    /** The same as [handleDocumentType]. */
    fun showDocument(type: DocumentType) = handleDocumentType(type)

    @Deprecated("Deprecated in Java")
    /** A link back into the SDK (an OAuth provider's redirect): its screen reads it on resume. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent.data = intent.data
    }

    override fun onBackPressed() {
        // The screen on show may keep the SDK open (the error screen hands back to the navigator);
        // else closing goes through the session so the host gets the completion result.
        val screen = currentScreen
        if (screen is BaseViewModel2 && !screen.onFinishCalled(BackPressed)) {
            return
        }
        // A configuration that asks for the exit survey shows it first; closing it ends the SDK.
        if (screen !is ExitSurveyFragment && domain.dynamicRepository.value.config?.exitSurvey != null) {
            supportFragmentManager.beginTransaction().replace(R.id.sns_container, ExitSurveyFragment()).commit()
            return
        }
        viewModel.close()
    }

    /** The toolbar's support action: the support screen over the current one; back returns. */
    fun openSupport() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, SupportFragment(), SupportFragment.TAG)
            .addToBackStack(SupportFragment.TAG)
            .commit()
    }

    override fun onDestroy() {
        if (isFinishing) {
            SNSMobileSDK.dismissAction = null
        }
        super.onDestroy()
    }

    private companion object {
        const val TAG = "SNSAppActivity"
        const val TAG_INSTRUCTIONS = "SNSIntroScreen"
    }
}
