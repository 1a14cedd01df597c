/*
 * Builds SelfiePreviewViewModel for the selfie preview fragment from the document it shows and the
 * shared DomainComponent. create passes along the dk3 argument, both repositories, a ConfigUseCase
 * over those repositories and a VideoSelfieUploadAction built on the same dependencies.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.ConfigUseCase;
import com.ixrevan.sns.internal.features.domain.VideoSelfieUploadAction;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class SelfiePreviewViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Document document;
    public final DomainComponent dependencies;

    public SelfiePreviewViewModelFactory(Document document2, SelfiePreviewFragment selfiePreviewFragment, DomainComponent domainComponent, Bundle bundle) {
        // The fragment and bundle go to w1; document and dependencies are used only in create.
        super(selfiePreviewFragment, bundle);
        this.document = document2;
        this.dependencies = domainComponent;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle dk3) {
        // A new upload action is made on every create call, so each view model gets its own.
        VideoSelfieUploadAction videoSelfieUploadAction = new VideoSelfieUploadAction(this.dependencies);
        // Each repository is read twice through getValue on the same holder: once for the view
        // model and once for ConfigUseCase.
        return new SelfiePreviewViewModel(this.document, dk3, (CommonRepository) this.dependencies.commonRepository.getValue(), (DynamicRepository) this.dependencies.dynamicRepository.getValue(), videoSelfieUploadAction, new ConfigUseCase((CommonRepository) this.dependencies.commonRepository.getValue(), (DynamicRepository) this.dependencies.dynamicRepository.getValue()));
    }
}
