package com.ixrevan.sns.core.widget.applicantData;

/** Named only by unnamed.DispatchingProducer, whose kind for it nothing in the program creates yet. */
public final class SNSApplicantDataSelectionFieldView {
    public static Object l(SNSApplicantDataSelectionFieldView target) {
        return target;
    }
}
