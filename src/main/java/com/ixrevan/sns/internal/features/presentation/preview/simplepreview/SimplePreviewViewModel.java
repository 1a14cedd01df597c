/*
 * View model for the simple document preview. It hands both repositories and a ViewStateFlowConfig
 * built with 3 to BaseScreenViewModel. It supplies its view state flow by wrapping a
 * simplePreviewState, which receives the flow input and this view model.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.documents.DocumentImage;

import kotlinx.coroutines.flow.Flow;

public final class SimplePreviewViewModel extends BaseScreenViewModel {
    /**
     * Held for the life of the view model; buildViewStateFlow passes the view model itself, not
     * this item, to the lambda.
     */
    public final DocumentImage document;

    public SimplePreviewViewModel(DocumentImage documentItem, CommonRepository commonRepository, DynamicRepository dynamicRepository) {
        super(commonRepository, dynamicRepository, new ViewStateFlowConfig(3));
        this.document = documentItem;
    }

    @Override
    public final Flow buildViewStateFlow(ViewStateFlowInput viewStateFlowInput) {
        // Returns a new flow object on every call; nothing is cached here.
        return SimplePreviewStateKt.simplePreviewState(viewStateFlowInput, this);
    }
}
