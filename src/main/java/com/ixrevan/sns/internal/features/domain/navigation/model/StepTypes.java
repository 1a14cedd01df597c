package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * Makes the step type for an idDocSetType that the backend names; a type with no class of its own
 * becomes an UnknownType that keeps the name.
 */
public final class StepTypes {

    private StepTypes() {
    }

    public static NavigationItem fromIdDocSetType(String type) {
        switch (type) {
            case "PHONE_VERIFICATION":
                return new PhoneVerification(type);
            case "EMAIL_VERIFICATION":
                return new EmailVerification(type);
            case "IDENTITY":
                return new Identity(type);
            case "SELFIE":
                return new Selfie(type, null);
            case "PROOF_OF_RESIDENCE":
                return new ProofOfResidence(type, null);
            case "QUESTIONNAIRE":
                return new Questionnaire(type, null);
            case "APPLICANT_DATA":
                return new ApplicantData(type);
            case "E_SIGN":
                return new ESign(type);
            case "E_KYC":
                return new Ekyc(type);
            default:
                return new UnknownType(type);
        }
    }
}
