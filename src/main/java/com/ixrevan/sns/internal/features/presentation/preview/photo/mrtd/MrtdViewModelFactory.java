/*
 * Factory that builds an MrtdReadViewModel for an MrtdPreviewFragment. create reads the
 * MrtdDocument from the arguments Bundle and picks a read use case that matches the document's
 * concrete type. It then assembles the view model with repositories taken from the
 * DomainComponent. The Bundle goes to the superclass and is also kept here, because create reads
 * it directly.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.BundleUtils;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument;
import com.ixrevan.sns.internal.features.data.model.common.KinegramMrtdDocument;
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.mrtd.KinegramMrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.LegacyMrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdInfo;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import unnamed.ErrorLogger;

public final class MrtdViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DomainComponent domainComponent;
    public final Bundle arguments;

    public MrtdViewModelFactory(MrtdPreviewFragment mrtdPreviewFragment, DomainComponent domainComponent, Bundle bundle) {
        super(mrtdPreviewFragment, bundle);
        this.domainComponent = domainComponent;
        this.arguments = bundle;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        DocumentUseCase documentUseCase = new DocumentUseCase();
        Bundle bundle = this.arguments;
        // A null Bundle leaves the document null. Null matches neither document type, so it
        // reaches the final branch.
        MrtdDocument mrtdDocument = bundle != null ? (MrtdDocument) BundleUtils.getParcelable(bundle, "ARGS_MRTD_DOCUMENT", MrtdDocument.class, null) : null;
        MrtdInfo mrtdInfo;
        // A BasicMrtdDocument gets a LegacyMrtdReadUseCase built from the whole DomainComponent.
        if (mrtdDocument instanceof BasicMrtdDocument) {
            mrtdInfo = new LegacyMrtdReadUseCase(this.domainComponent, (BasicMrtdDocument) mrtdDocument);
        } else if (mrtdDocument instanceof KinegramMrtdDocument) {
            KinegramMrtdDocument kinegramMrtdDocument = (KinegramMrtdDocument) mrtdDocument;
            DomainComponent domainComponent = this.domainComponent;
            // A KinegramMrtdDocument gets a KinegramMrtdReadUseCase that is given only the
            // applicant and common repositories, each resolved with getValue() on the component.
            mrtdInfo = new KinegramMrtdReadUseCase((ApplicantRepositoryHolder) domainComponent.applicantRepository.getValue(), (CommonRepository) domainComponent.commonRepository.getValue(), kinegramMrtdDocument);
        } else {
            // Any other type, including null, calls yx0.a() and then returns null instead of a
            // view model.
            ErrorLogger.unexpectedBranch();
            return null;
        }
        MrtdUseCase mrtdUseCase = new MrtdUseCase(this.domainComponent);
        // The handle, the document and the chosen use case are passed to the view model.
        // It also gets a new MrtdUseCase and the common and dynamic repositories resolved from the
        // component.
        return new MrtdReadViewModel(handle, documentUseCase, mrtdDocument, mrtdInfo, mrtdUseCase, (CommonRepository) this.domainComponent.commonRepository.getValue(), (DynamicRepository) this.domainComponent.dynamicRepository.getValue());
    }
}
