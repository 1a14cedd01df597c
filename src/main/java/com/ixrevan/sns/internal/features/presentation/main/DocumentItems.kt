package com.ixrevan.sns.internal.features.presentation.main

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.FlowStep

/**
 * What kind of screen takes a step's [document] (DocumentScreenFactory chooses it), with the
 * step's header in the navigator's list; [StepScreens] makes the screen for each kind.
 */
abstract class DocumentItem(@JvmField val document: Document) {
    @JvmField
    var step: FlowStep? = null

    override fun toString() = "${javaClass.simpleName}(${document.type.value})"
}

/** A step with a screen of its own outside the document screens. */
class StandaloneDocumentItem(document: Document) : DocumentItem(document)

/** The email address verification. */
class EmailVerificationItem(document: Document) : DocumentItem(document)

/** The phone number verification. */
class PhoneVerificationItem(document: Document) : DocumentItem(document)

/** A questionnaire, by its [questionnaireId]. */
class QuestionnaireItem(document: Document, @JvmField val questionnaireId: String?) : DocumentItem(document)

/** A camera step taken with another capture screen. */
class AlternateCaptureItem(document: Document) : DocumentItem(document)

/** A step on the default document screen. */
class DefaultDocumentItem(document: Document) : DocumentItem(document)

/** A camera step that records a video. */
class VideoCaptureItem(document: Document) : DocumentItem(document)

/** A camera step that takes photos. */
class PhotoCaptureItem(document: Document) : DocumentItem(document)

/** A step made of other steps' documents. */
class CompositeDocumentItem(document: Document) : DocumentItem(document)

/** A document upload step on the client's own screen. */
class CustomDocumentItem(document: Document) : DocumentItem(document)

/** A document upload step on its standard screen (e.g. proof of address). */
class StandardDocumentItem(document: Document) : DocumentItem(document)

/** Identity confirmed through an eKYC provider. */
class EKycItem(document: Document) : DocumentItem(document)

/** An electronic signature. */
class ESignItem(document: Document) : DocumentItem(document)

/** A payment method's verification. */
class PaymentMethodsItem(document: Document) : DocumentItem(document)
