/*
 * Hosts the proof-of-address photo preview. The Document comes from the fragment arguments,
 * MrtdViewModelFactory builds the view model from it, and a close request simply finishes.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import androidx.fragment.app.viewModels
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.BundleUtils
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.photo.PhotoPreviewFragment

internal class ProofOfAddressFragment : PhotoPreviewFragment<ProofOfAddressViewModel>() {

    /**
     * Read once, on first access, without synchronization; it is null when the arguments or their
     * ARGS_DOCUMENT entry are absent.
     */
    private val document: Document? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleUtils.getParcelable(it, ARGS_DOCUMENT, Document::class.java, null) }
    }

    override val screen: Screen = Screen.ProofOfAddressFormScreen

    override val viewModel: ProofOfAddressViewModel by viewModels {
        // Requires the document argument: if it is missing, the !! throws NullPointerException
        // when the view model is first created.
        MrtdViewModelFactory(document!!, this, serviceLocator, arguments)
    }

    override val idDocSetType: String get() = document!!.type.value

    override fun onCloseRequested() {
        finish()
    }

    companion object {
        private const val ARGS_DOCUMENT = "ARGS_DOCUMENT"
    }
}
