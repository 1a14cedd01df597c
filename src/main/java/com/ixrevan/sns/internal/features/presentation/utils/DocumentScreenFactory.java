/*
 * Maps a Document to the DocumentItem that shows it, choosing the class from the document's type
 * and, for some types, from the applicant's requirement. Checks run in a fixed order and the first
 * match wins, with DefaultDocumentItem as the final fallback. Questionnaire, capture and composite
 * items get their step replaced by a copy carrying stepFlag; other items keep their step as built.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequirement;
import com.ixrevan.sns.internal.features.data.model.common.FlowStep;
import com.ixrevan.sns.internal.features.data.model.common.VideoRequiredType;
import com.ixrevan.sns.internal.features.presentation.main.AlternateCaptureItem;
import com.ixrevan.sns.internal.features.presentation.main.CompositeDocumentItem;
import com.ixrevan.sns.internal.features.presentation.main.CustomDocumentItem;
import com.ixrevan.sns.internal.features.presentation.main.DefaultDocumentItem;
import com.ixrevan.sns.internal.features.presentation.main.DocumentItem;
import com.ixrevan.sns.internal.features.presentation.main.EKycItem;
import com.ixrevan.sns.internal.features.presentation.main.ESignItem;
import com.ixrevan.sns.internal.features.presentation.main.EmailVerificationItem;
import com.ixrevan.sns.internal.features.presentation.main.PaymentMethodsItem;
import com.ixrevan.sns.internal.features.presentation.main.PhoneVerificationItem;
import com.ixrevan.sns.internal.features.presentation.main.PhotoCaptureItem;
import com.ixrevan.sns.internal.features.presentation.main.QuestionnaireItem;
import com.ixrevan.sns.internal.features.presentation.main.StandaloneDocumentItem;
import com.ixrevan.sns.internal.features.presentation.main.StandardDocumentItem;
import com.ixrevan.sns.internal.features.presentation.main.VideoCaptureItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public abstract class DocumentScreenFactory {
    /**
     * Needs document, document.type and applicant to be non-null, though applicant is consulted
     * only for questionnaire, capture and customizable types.
     */
    public static final DocumentItem createDocumentScreen(final Document document, final Applicant applicant, final boolean stepFlag) {
        // This stays null unless an item has a step to copy, so an item without a step ends with a
        // null step.
        FlowStep copiedStep = null;
        // Standalone is checked first, so a type that is standalone and also matches a later test
        // still yields StandaloneDocumentItem.
        if (document.type.isStandalone()) {
            return new StandaloneDocumentItem(document);
        }
        if (StringsKt.equals(document.type.value, "EMAIL_VERIFICATION", false)) {
            return new EmailVerificationItem(document);
        }
        if (StringsKt.equals(document.type.value, "PHONE_VERIFICATION", false)) {
            return new PhoneVerificationItem(document);
        }
        if (StringsKt.equals(document.type.value, "QUESTIONNAIRE", false)) {
            final DocumentRequirement requirement = applicant.requirementFor(document.type);
            String questionnaireId;
            // Prefers the requirement's questionnaireId and falls back to fallbackQuestionnaireId
            // only when the first is null; with no requirement the id is null. For example, ids
            // null and "q2" give "q2".
            if (requirement == null || (questionnaireId = requirement.questionnaireId) == null) {
                if (requirement != null) {
                    questionnaireId = requirement.fallbackQuestionnaireId;
                }
                else {
                    questionnaireId = null;
                }
            }
            final DocumentItem item = new QuestionnaireItem(document, questionnaireId);
            final FlowStep step = item.step;
            if (step != null) {
                // Builds a new FlowStep from the original's fields with stepFlag in the fourth
                // position and assigns it back, so the item's previous step object is not
                // modified.
                copiedStep = new FlowStep(step.id, step.title, step.subtitle, stepFlag, step.note, step.extras);
            }
            item.step = copiedStep;
            return item;
        }
        if (document.type.isCapture()) {
            final DocumentRequirement requirement = applicant.requirementFor(document.type);
            Object capture;
            // Order matters: an alternate requirement wins over a default one, which wins over
            // video. With no requirement, or with videoRequired not equal to Enabled's value, a
            // photo capture item is used.
            if (requirement != null && requirement.isAlternate()) {
                capture = new AlternateCaptureItem(document);
            }
            else if (requirement != null && requirement.usesDefault()) {
                capture = new DefaultDocumentItem(document);
            }
            else if (Intrinsics.areEqual(requirement != null ? requirement.videoRequired : null, VideoRequiredType.Enabled.getValue())) {
                capture = new VideoCaptureItem(document);
            }
            else {
                capture = new PhotoCaptureItem(document);
            }
            final DocumentItem item = (DocumentItem)capture;
            final FlowStep step = item.step;
            if (step != null) {
                copiedStep = new FlowStep(step.id, step.title, step.subtitle, stepFlag, step.note, step.extras);
            }
            item.step = copiedStep;
            return item;
        }
        if (document.type.isComposite()) {
            final DocumentItem item = new CompositeDocumentItem(document);
            final FlowStep step = item.step;
            if (step != null) {
                copiedStep = new FlowStep(step.id, step.title, step.subtitle, stepFlag, step.note, step.extras);
            }
            item.step = copiedStep;
            return item;
        }
        // Customizable types give CustomDocumentItem only when a requirement exists and isCustom,
        // otherwise StandardDocumentItem; their step is not copied.
        if (document.type.isCustomizable()) {
            final DocumentRequirement requirement = applicant.requirementFor(document.type);
            if (requirement != null && requirement.isCustom()) {
                return new CustomDocumentItem(document);
            }
            return new StandardDocumentItem(document);
        }
        else {
            if (StringsKt.equals(document.type.value, "E_KYC", false)) {
                return new EKycItem(document);
            }
            if (StringsKt.equals(document.type.value, "E_SIGN", false)) {
                return new ESignItem(document);
            }
            if (StringsKt.equals(document.type.value, "PAYMENT_METHODS", false)) {
                return new PaymentMethodsItem(document);
            }
            // Any type that matched none of the checks above ends here, including unknown type
            // names.
            return new DefaultDocumentItem(document);
        }
    }
}
