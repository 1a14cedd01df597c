package com.ixrevan.sns.internal.features.presentation.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.internal.core.common.AppListener
import com.ixrevan.sns.internal.core.common.BackPressed
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment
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
                if (event is CompletionEvent) {
                    finish()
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

    /** A document of the step [type] was uploaded and accepted: the navigator goes on. */
    fun handleDocumentType(type: DocumentType) {
        LogHolder.logger.d(TAG, "document uploaded: ${type.value}")
        mainViewModel.onStepCompleted()
    }

    @Deprecated("Deprecated in Java")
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
    }
}
