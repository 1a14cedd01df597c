/*
 * Creates an EmailViewModel for an EmailFragment. It uses the parent fragment's view model as the
 * step handler and takes the repositories from the fragment's service locator. The fragment's
 * arguments become the default arguments for the saved state. create fails with ClassCastException
 * if the parent's view model is not an EmailStepHandler.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import kotlin.jvm.internal.Reflection;

/**
 * Builds EmailViewModel from the parent fragment's view model, which must be an EmailStepHandler.
 */
public final class EmailViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final EmailFragment fragment;

    public EmailViewModelFactory(EmailFragment fragment) {
        // The fragment is both the saved state registry owner and the source of the default
        // arguments, which may be null.
        super(fragment, fragment.getArguments());
        this.fragment = fragment;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // The cast fails if the parent fragment is not a BaseViewModel2. With no parent fragment
        // the value is null, and the next call throws NullPointerException.
        BaseViewModel2 parentFragment = (BaseViewModel2) this.fragment.getParentFragment();
        BaseViewModel candidate = parentFragment.getViewModel();
        EmailStepHandler hostViewModel = (candidate instanceof EmailStepHandler) ? (EmailStepHandler) candidate : null;

        if (hostViewModel != null) {
            DomainComponent serviceLocator = this.fragment.getServiceLocator();

            // The two Lazy repositories are resolved here, when the view model is created, while
            // the extensions object is passed as it is.
            return new EmailViewModel(
                    hostViewModel,
                    serviceLocator.documentsRepositoryExtensions,
                    (CommonRepository) serviceLocator.commonRepository.getValue(),
                    (DynamicRepository) serviceLocator.dynamicRepository.getValue()
            );
        }

        // Если хост не приведен к нужному типу
        // Whenever the host is not an EmailStepHandler, a ClassCastException names both classes.
        throw new ClassCastException(
                Reflection.getOrCreateKotlinClass(EmailFragment.class).getSimpleName() + " needs a parent whose view model is a "
                + Reflection.getOrCreateKotlinClass(EmailStepHandler.class).getSimpleName()
        );
    }
}
