package com.ixrevan.sns.internal.features.presentation.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.Applicant
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep
import com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.GallerySelfieFragment
import com.ixrevan.sns.internal.features.presentation.esign.ESignFragment
import com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewFragment
import com.ixrevan.sns.internal.features.presentation.geo.GeoFragment
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.SelectorFragment
import com.ixrevan.sns.internal.features.presentation.poa.ProofOfAddressFragment
import com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataFragment
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycStoreOwner
import com.ixrevan.sns.internal.features.presentation.prooface.ProofaceDelegate
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.DocCaptureFragment
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment
import com.ixrevan.sns.internal.features.presentation.utils.DocumentScreenFactory
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.EnterPhoneFragment
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.features.presentation.preview.photo.poa.ProofOfAddressFragment as LegacyProofOfAddressFragment

/**
 * The screens in this build: [DocumentScreenFactory] chooses the kind of screen ([DocumentItem])
 * that takes a step, and the screen of each kind is one line in the init block, e.g.
 * `registerItem(StandardDocumentItem::class.java) { item -> proofOfAddress(item.document) }`;
 * a step that no kind covers may be joined by its idDocSetType with [register].
 */
object StepScreens {

    private val factories = LinkedHashMap<String, (SdkNavigationStep) -> Fragment>()

    private val itemFactories = LinkedHashMap<Class<out DocumentItem>, (DocumentItem) -> Fragment?>()

    init {
        registerItem(PhoneVerificationItem::class.java) { verificationHost(ValidationIdentifierType.PHONE) }
        registerItem(EmailVerificationItem::class.java) { verificationHost(ValidationIdentifierType.EMAIL) }
        registerItem(StandardDocumentItem::class.java) { item -> proofOfAddress(item.document) }
        // A proof-of-address step whose requirement's captureMode is "custom" takes the address by location.
        registerItem(CustomDocumentItem::class.java) { item -> GeoFragment().apply { arguments = Bundle().apply { putParcelable("ARGS_DOCUMENT", item.document) } } }
        // A standalone kind (StandaloneDocumentItem) is the applicant data step's and video ident's: their screens go by type.
        register("APPLICANT_DATA") { ApplicantDataFragment() }
        register("VIDEO_IDENT") { EnterPhoneFragment.newInstance() }
        // The photo capture kind: the identity steps' screen, and the selfie's from the gallery.
        registerItem(PhotoCaptureItem::class.java) { item ->
            when {
                item.document.type.value.startsWith("IDENTITY") -> DocCaptureFragment.newInstance(item.document)
                // A selfie step whose type is a selfie with a document (SELFIE_WITH_DOCUMENT) takes its screen.
                ServiceLocator.component?.dynamicRepository?.value?.applicant?.requirementFor(item.document.type)?.isSelfieWithDocument() == true ->
                    com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.DocumentSelfieFragment.newInstance(item.document)
                item.document.type.value.startsWith("SELFIE") -> GallerySelfieFragment.newInstance(item.document)
                else -> null
            }
        }
        // A selfie step that asks for liveness (captureMode "alternate") takes the face liveness screen.
        registerItem(AlternateCaptureItem::class.java) { item -> if (item.document.type.value.startsWith("SELFIE")) ProofaceDelegate.newInstance(item.document) else null }
        // A selfie step that asks for a video: the video selfie's screen (it opens the video camera).
        registerItem(VideoCaptureItem::class.java) { item -> SelfiePreviewFragment.newInstance(item.document) }
        registerItem(QuestionnaireItem::class.java) { item -> SNSQuestionnaireFragment.newInstance((item as QuestionnaireItem).questionnaireId) }
        registerItem(PaymentMethodsItem::class.java) { item ->
            SelectorFragment().apply { arguments = Bundle().apply { putParcelable("ARGS_DOCUMENT", item.document) } }
        }
        registerItem(EKycItem::class.java) { item -> ekyc(item.document) }
        // E-signature: the signer's data, agreements, documents and code.
        registerItem(ESignItem::class.java) { item -> ESignFragment().apply { arguments = Bundle().apply { putParcelable("ARG_DOCUMENT", item.document) } } }
    }

    /** The eKYC step: skippable where the configuration allows it. */
    private fun ekyc(document: Document): Fragment = EkycStoreOwner().apply {
        val allowSkip = ServiceLocator.component?.dynamicRepository?.value?.config?.ekyc?.allowSkip == true
        arguments = Bundle().apply {
            putParcelable("ARGS_DOCUMENT", document)
            putBoolean("args_allow_skip", allowSkip)
        }
    }

    /** The proof-of-address step: its upload screen, or the legacy one where the configuration's flag `oldPoa` is on. */
    @JvmStatic
    fun proofOfAddress(document: Document): Fragment =
        (if (FeatureFlags.isOldPoa.isEnabled()) LegacyProofOfAddressFragment() else ProofOfAddressFragment()).apply {
        arguments = Bundle().apply { putParcelable("ARGS_DOCUMENT", document) }
    }

    /** The phone or email verification step: number or address, code, status. */
    private fun verificationHost(type: ValidationIdentifierType): Fragment = VerificationStepHostFragment().apply {
        arguments = Bundle().apply { putSerializable("VerificationType", type) }
    }

    @JvmStatic
    fun register(idDocSetType: String, factory: (SdkNavigationStep) -> Fragment) {
        factories[idDocSetType] = factory
    }

    @JvmStatic
    fun unregister(idDocSetType: String) {
        factories.remove(idDocSetType)
    }

    @JvmStatic
    fun registerItem(kind: Class<out DocumentItem>, factory: (DocumentItem) -> Fragment?) {
        itemFactories[kind] = factory
    }

    /** The kind of screen that takes [step] (for the applicant as last loaded); null for a step without a type. */
    @JvmStatic
    fun itemFor(step: SdkNavigationStep): DocumentItem? {
        val type = step.applicantStep?.type ?: return null
        val applicant = ServiceLocator.component?.dynamicRepository?.value?.applicant ?: Applicant("", null, null, null, emptyList())
        return DocumentScreenFactory.createDocumentScreen(Document(DocumentType(type), step.data.isCompleted), applicant, false)
    }

    /** The screen for [step], or null when its screen is not in the build. */
    @JvmStatic
    fun create(step: SdkNavigationStep): Fragment? =
        itemFor(step)?.let { item -> itemFactories[item.javaClass]?.invoke(item) }
            ?: step.applicantStep?.type?.let { factories[it] }?.invoke(step)
}
