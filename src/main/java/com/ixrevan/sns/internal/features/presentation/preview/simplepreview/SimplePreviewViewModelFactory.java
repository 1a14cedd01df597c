/*
 * Creates SimplePreviewViewModel for SimplePreviewFragment from the document item and the two
 * repositories held by DomainComponent. The fragment and bundle are passed to AbstractSavedStateViewModelFactory.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import android.os.Bundle;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.documents.DocumentImage;


public final class SimplePreviewViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DocumentImage document;
    public final DomainComponent dependencies;

    public SimplePreviewViewModelFactory(DocumentImage documentItem, SimplePreviewFragment simplePreviewFragment, Bundle bundle, DomainComponent domainComponent) {
        super(simplePreviewFragment, bundle);
        this.document = documentItem;
        this.dependencies = domainComponent;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle SavedStateHandle) {
        // The create arguments, SavedStateHandle included, are not used. Each call reads both repositories
        // through getValue and builds a fresh view model.
        return new SimplePreviewViewModel(this.document, (CommonRepository) this.dependencies.commonRepository.getValue(), (DynamicRepository) this.dependencies.dynamicRepository.getValue());
    }
}
