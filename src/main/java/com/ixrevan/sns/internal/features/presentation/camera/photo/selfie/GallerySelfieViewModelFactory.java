/*
 * Builds a GallerySelfieViewModel from saved state. AbstractSavedStateViewModelFactory takes the
 * fragment as the saved-state owner and the bundle as default arguments, and it hands create the
 * SavedStateHandle. create reads the document type, gallery flag and country code from the handle,
 * and it resolves both repositories from the DomainComponent.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

public final class GallerySelfieViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DomainComponent domainContext;

    public GallerySelfieViewModelFactory(GallerySelfieFragment fragment, DomainComponent domainComponent, Bundle bundle) {
        super(fragment, bundle);
        this.domainContext = domainComponent;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        // The stored string is wrapped as it is; a missing key gives a DocumentType built from
        // null.
        DocumentType documentType = new DocumentType((String) handle.get("EXTRA_DOCUMENT_TYPE"));
        // Both repositories are fetched through getValue() on every create call, before the
        // saved-state values are read.
        CommonRepository commonRepository = (CommonRepository) this.domainContext.commonRepository.getValue();
        DynamicRepository dynamicRepository = (DynamicRepository) this.domainContext.dynamicRepository.getValue();
        Boolean bool = (Boolean) handle.get("EXTRA_GALLERY_AVAILABLE");
        // A missing or null flag means false; for example, an empty handle gives booleanValue =
        // false.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        String str2 = (String) handle.get("EXTRA_COUNTRY_CODE");
        // The key and the class argument are ignored, so any request from this factory produces a
        // GallerySelfieViewModel.
        return new GallerySelfieViewModel(handle, documentType, commonRepository, dynamicRepository, str2, booleanValue);
    }
}
