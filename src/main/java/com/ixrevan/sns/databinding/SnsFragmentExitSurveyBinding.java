package com.ixrevan.sns.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of sns_fragment_exit_survey (the exit survey screen), by hand in the form the view binding tools make;
 * the screen looks its views up itself.
 */
public final class SnsFragmentExitSurveyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public SnsFragmentExitSurveyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
