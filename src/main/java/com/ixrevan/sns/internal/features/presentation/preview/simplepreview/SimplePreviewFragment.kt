package com.ixrevan.sns.internal.features.presentation.preview.simplepreview

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.trackControl
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.features.domain.documents.DocumentImage
import com.ixrevan.sns.internal.features.domain.documents.PhotoRetake
import com.ixrevan.sns.internal.features.domain.documents.PhotoRotation

/**
 * The preview of a picked page (arguments `image_data`, a [DocumentImage], and `doc_set_type`):
 * Continue answers the opener with the page as it is ([PhotoRotation]), Retake with [PhotoRetake];
 * the answer goes under `result_data` and the preview closes.
 */
@Suppress("UNCHECKED_CAST")
internal class SimplePreviewFragment : BaseScreenFragment<ViewBinding, ImagePreviewState, SimplePreviewViewModel>() {

    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, SimplePreviewViewModelStoreOwnerProvider(SimplePreviewOwnerProvider(this)) as () -> ViewModelStoreOwner)

    /** The page on show. */
    val image: DocumentImage by lazy(SimplePreviewDispatcher(this, 0) as () -> DocumentImage)

    override val idDocSetType: String? by lazy(SimplePreviewDispatcher(this, 1) as () -> String?)

    override val viewModel: SimplePreviewViewModel by ViewModelLazy(
        SimplePreviewViewModel::class,
        SimplePreviewViewModelStoreProvider(ownerLazy) as () -> ViewModelStore,
        SimplePreviewDispatcher(this, 2) as () -> ViewModelProvider.Factory,
        SimplePreviewCreationExtrasProvider(ownerLazy) as () -> CreationExtras,
    )

    override val screen: Screen = Screen.PreviewScreen

    override fun getLayoutId(): Int = R.layout.sns_fragment_simple_preview

    override fun handleSuccessState(state: ImagePreviewState, savedInstanceState: Bundle?) {
        val preview = state as? NormalPreview ?: return
        val view = view ?: return
        view.findViewById<ImageView>(R.id.sns_image)!!.apply {
            setImageBitmap(preview.bitmap)
            rotation = (image.rotation ?: 0).toFloat()
        }
        view.findViewById<TextView>(R.id.sns_primary_button)!!.apply {
            text = preview.continueButton
            setOnClickListener {
                analyticsDelegate.trackControl(Control.ContinueButton)
                answer(PhotoRotation(image.file, image.rotation))
            }
        }
        view.findViewById<TextView>(R.id.sns_secondary_button)!!.apply {
            text = preview.retakeButton
            visibility = if (preview.retakeButton == null) View.GONE else View.VISIBLE
            setOnClickListener {
                analyticsDelegate.trackControl(Control.RetakeButton)
                answer(PhotoRetake(image.file))
            }
        }
    }

    private fun answer(result: android.os.Parcelable) {
        setResult(Activity.RESULT_OK, bundleOf("result_data" to result))
        close()
    }

    companion object {
        @JvmStatic
        fun createFirstLazyValue(fragment: SimplePreviewFragment): DocumentImage =
            fragment.requireArguments().getParcelableCompat("image_data", DocumentImage::class.java, null) ?: DocumentImage(null, null, null)

        @JvmStatic
        fun createSecondLazyValue(fragment: SimplePreviewFragment): String? = fragment.arguments?.getString("doc_set_type")

        @JvmStatic
        fun createThirdLazyValue(fragment: SimplePreviewFragment): ViewModelProvider.Factory =
            SimplePreviewViewModelFactory(fragment.image, fragment, fragment.arguments, fragment.serviceLocator)
    }
}
