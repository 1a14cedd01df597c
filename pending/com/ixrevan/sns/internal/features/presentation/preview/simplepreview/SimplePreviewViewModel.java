/*
 * View model for the simple document preview. It hands both repositories and a ViewStateFlowConfig
 * built with 3 to BaseScreenViewModel. It supplies its view state flow by wrapping a
 * ViewStateFlowLambda, which receives the flow input and this view model, in me0 with 3.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.domain.documents.DocumentItem;

import unnamed.d61;
import unnamed.me0;

public final class SimplePreviewViewModel extends BaseScreenViewModel {
    /**
     * Held for the life of the view model; buildViewStateFlow passes the view model itself, not
     * this item, to the lambda.
     */
    public final DocumentItem document;

    public SimplePreviewViewModel(DocumentItem documentItem, CommonRepository commonRepository, DynamicRepository2 dynamicRepository) {
        super(commonRepository, dynamicRepository, new ViewStateFlowConfig(3));
        this.document = documentItem;
    }

    @Override
    public final d61 buildViewStateFlow(ViewStateFlowInput viewStateFlowInput) {
        // Returns a new flow object on every call; nothing is cached here.
        return new me0(3, new ViewStateFlowLambda(viewStateFlowInput, this, null));
    }
}
