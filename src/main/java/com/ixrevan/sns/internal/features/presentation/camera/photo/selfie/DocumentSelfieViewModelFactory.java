/*
 * Builds a DocumentSelfieViewModel from saved state. AbstractSavedStateViewModelFactory takes the
 * fragment as the saved-state owner and the bundle as default arguments, and it supplies the
 * SavedStateHandle that create reads. create takes the document type, country code and gallery
 * flag from the handle, and the two repositories from the DomainComponent.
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

public final class DocumentSelfieViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DomainComponent domainContext;

    public DocumentSelfieViewModelFactory(DocumentSelfieFragment fragment, DomainComponent domainComponent, Bundle bundle) {
        super(fragment, bundle);
        this.domainContext = domainComponent;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        // The stored string is wrapped as it is; if the key is absent, the DocumentType is built
        // from null.
        DocumentType documentType = new DocumentType((String) handle.get("EXTRA_DOCUMENT_TYPE"));
        String str2 = (String) handle.get("EXTRA_COUNTRY_CODE");
        // If the flag is absent or null it becomes false, as the ternary below shows.
        Boolean bool = (Boolean) handle.get("EXTRA_GALLERY_AVAILABLE");
        // The key and the requested class are not used, so this factory yields a
        // DocumentSelfieViewModel for any request. Both repositories are read through getValue()
        // on each create call.
        return new DocumentSelfieViewModel(handle, documentType, (CommonRepository) this.domainContext.commonRepository.getValue(), (DynamicRepository) this.domainContext.dynamicRepository.getValue(), str2, bool != null ? bool.booleanValue() : false);
    }
}
