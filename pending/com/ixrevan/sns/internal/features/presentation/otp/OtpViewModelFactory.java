package com.ixrevan.sns.internal.features.presentation.otp;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import unnamed.dk3;
import unnamed.fo4;
import unnamed.w1;

/**
 * Factory for creating [OtpViewModel] instances with the screen arguments,
 * the saved state handle, [CommonRepository] and [DynamicRepository].
 */
public final class OtpViewModelFactory extends w1 {

    public final Bundle arguments;
    public final DomainComponent dependencies;

    public OtpViewModelFactory(
        OtpFragment fragment,
        Bundle defaultArgs,
        DomainComponent dependencies
    ) {
        super(fragment, defaultArgs);
        // The same Bundle goes to the superclass and becomes the view model's arguments.
        this.arguments = defaultArgs;
        this.dependencies = dependencies;
    }

    /**
     * The key, class and handle arguments are ignored: every call builds an OtpViewModel with the
     * stored arguments and the given handle. Both repositories are read from their lazy holders at
     * that moment, not when the factory is built.
     */
    @Override
    public final fo4 create(String s, Class cls, dk3 handle) {
        return new OtpViewModel(
            arguments,
            handle,
            (CommonRepository) dependencies.commonRepository.getValue(),
            (DynamicRepository) dependencies.dynamicRepository.getValue()
        );
    }
}
