package io.vnx.app;

import static org.junit.Assert.assertEquals;

import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequirement;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.RequiredStep;
import com.ixrevan.sns.internal.features.presentation.main.CustomDocumentItem;
import com.ixrevan.sns.internal.features.presentation.main.DefaultDocumentItem;
import com.ixrevan.sns.internal.features.presentation.main.PhoneVerificationItem;
import com.ixrevan.sns.internal.features.presentation.main.PhotoCaptureItem;
import com.ixrevan.sns.internal.features.presentation.main.StandardDocumentItem;
import com.ixrevan.sns.internal.features.presentation.main.VideoCaptureItem;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentScreenFactory;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Which kind of screen takes a step: the checks of DocumentScreenFactory in their order. */
public class DocumentScreenFactoryTest {
    private static Class<?> kindOf(String type, DocumentRequirement requirement) {
        DocumentType documentType = new DocumentType(type);
        Applicant applicant = new Applicant("a", null, null, null,
                Collections.singletonList(new RequiredStep(documentType, "init", null, requirement)));
        return DocumentScreenFactory.createDocumentScreen(new Document(documentType), applicant, false).getClass();
    }

    @Test
    public void choosesTheScreenByTypeAndRequirement() {
        assertEquals(PhoneVerificationItem.class, kindOf("PHONE_VERIFICATION", null));
        assertEquals(StandardDocumentItem.class, kindOf("PROOF_OF_RESIDENCE", null));
        DocumentType poa = new DocumentType("PROOF_OF_RESIDENCE");
        assertEquals(CustomDocumentItem.class, kindOf("PROOF_OF_RESIDENCE",
                new DocumentRequirement(poa, Collections.emptyList(), null, null, null, null, "custom", false)));
        DocumentType selfie = new DocumentType("SELFIE");
        assertEquals(VideoCaptureItem.class, kindOf("SELFIE",
                new DocumentRequirement(selfie, Arrays.asList("SELFIE"), null, "enabled", null, null, null, false)));
        assertEquals(DefaultDocumentItem.class, kindOf("SELFIE",
                new DocumentRequirement(selfie, Arrays.asList("SELFIE"), null, "enabled", null, null, "default", false)));
        assertEquals(PhotoCaptureItem.class, kindOf("IDENTITY", null));
        assertEquals(DefaultDocumentItem.class, kindOf("UNKNOWN_STEP", null));
    }
}
