package com.ixrevan.sns.internal.features.presentation.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.core.common.decodeBitmap
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import java.io.File

/**
 * Shows a page's picture (arguments: `file`, `rotation`): Rotate turns it a quarter clockwise,
 * Done hands the rotation back to the screen under `request_image_rotation` and closes.
 */
class PhotoViewerFragment : Fragment() {

    /** The page's turn in degrees (not the views' own rotation, which the blocks below would otherwise read). */
    private var pageRotation = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_simple_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val file = args.getSerializable(ARG_FILE) as File
        pageRotation = savedInstanceState?.getInt(ARG_ROTATION) ?: args.getInt(ARG_ROTATION)
        val strings = ServiceLocator.component?.dynamicRepository?.value
        val image = view.findViewById<ImageView>(R.id.sns_image)!!
        image.setImageBitmap(runCatching { decodeBitmap(file, 1920) }.getOrNull())
        image.rotation = pageRotation.toFloat()
        view.findViewById<TextView>(R.id.sns_secondary_button)!!.apply {
            text = strings?.getString("sns_preview_action_rotate")
            setOnClickListener {
                pageRotation = (pageRotation + 90) % 360
                image.rotation = pageRotation.toFloat()
            }
        }
        view.findViewById<TextView>(R.id.sns_primary_button)!!.apply {
            text = strings?.getString("sns_preview_action_done")
            setOnClickListener {
                parentFragmentManager.setFragmentResult("request_image_rotation", bundleOf("rotation" to pageRotation, "file" to file))
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_ROTATION, pageRotation)
    }

    companion object {
        const val ARG_FILE = "file"
        const val ARG_ROTATION = "rotation"
    }
}
