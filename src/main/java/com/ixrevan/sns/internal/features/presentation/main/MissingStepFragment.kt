package com.ixrevan.sns.internal.features.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixrevan.sns.R

/** Stands where a step's screen would be when that screen is not in the build. */
class MissingStepFragment : Fragment() {

    val stepType: String
        get() = requireArguments().getString(ARG_STEP_TYPE).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_missing_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.sns_step_title)!!.text = stepType
    }

    companion object {
        private const val ARG_STEP_TYPE = "step_type"

        @JvmStatic
        fun newInstance(stepType: String): MissingStepFragment = MissingStepFragment().apply {
            arguments = Bundle().apply { putString(ARG_STEP_TYPE, stepType) }
        }
    }
}
