/*
 * Creates PaymentMethodSelectorViewModel instances from a fixed Document and the repositories in a
 * DomainComponent. The saved-state factory base receives the owner and the default args.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

/**
 * Factory for creating [PaymentMethodSelectorViewModel] with dependencies.
 */
public final class SelectorViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final Document document;
    public final DomainComponent dependencies;

    public SelectorViewModelFactory(Document document, SavedStateRegistryOwner owner, DomainComponent dependencies, Bundle defaultArgs) {
        super(owner, defaultArgs);
        this.document = document;
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // The key, model class and SavedStateHandle are all unused, so every request yields a
        // selector view model built on the same document. Each call reads both repositories from
        // their Lazy holders.
        return new PaymentMethodSelectorViewModel(
            document,
            (CommonRepository) dependencies.commonRepository.getValue(),
            (DynamicRepository) dependencies.dynamicRepository.getValue()
        );
    }
}
