package com.ixrevan.sns.internal.features.presentation.verification2.email;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import unnamed.dk3;
import unnamed.fo4;
import unnamed.id3;
import unnamed.rf4;
import unnamed.w1;

/**
 * Builds EmailViewModel from the parent fragment's view model, which must be an EmailHost.
 */
public final class EmailViewModelFactory extends w1 {

    public final BaseDocumentFragment fragment;

    public EmailViewModelFactory(BaseDocumentFragment fragment) {
        super(fragment, fragment.getArguments());
        this.fragment = fragment;
    }

    @Override
    public final fo4 create(String key, Class modelClass, dk3 handle) {
        // The parent must be a BaseViewModel2 or the cast throws ClassCastException. With no
        // parent, the next call throws NullPointerException.
        BaseViewModel2 parentFragment = (BaseViewModel2) this.fragment.getParentFragment();
        BaseViewModel candidate = parentFragment.getViewModel$idensic_mobile_sdk_aar_defaultRelease();
        EmailHost hostViewModel = (candidate instanceof EmailHost) ? (EmailHost) candidate : null;

        if (hostViewModel != null) {
            DomainComponent serviceLocator = this.fragment.getServiceLocator$idensic_mobile_sdk_aar_defaultRelease();

            return new EmailViewModel(
                    hostViewModel,
                    serviceLocator.extensionsRepository,
                    (CommonRepository) serviceLocator.commonRepository.getValue(),
                    (DynamicRepository) serviceLocator.dynamicRepository.getValue()
            );
        }

        // Если хост не приведен к нужному типу
        rf4.d(
                id3.a(BaseDocumentFragment.class).d(),
                id3.a(EmailHost.class).d()
        );
        // Null is returned whenever the host is not an EmailHost, after the rf4.d call with both
        // class names.
        return null;
    }
}
