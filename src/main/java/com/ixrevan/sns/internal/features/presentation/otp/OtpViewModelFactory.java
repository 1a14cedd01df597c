/*
 * Builds OtpViewModel instances through the saved-state factory base, which supplies the
 * SavedStateHandle. The fragment's bundle serves both as the default args for that base and as the
 * arguments handed to the view model.
 */
package com.ixrevan.sns.internal.features.presentation.otp;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

/**
 * Factory for creating [OtpViewModel] instances with the screen arguments,
 * the saved state handle, [CommonRepository] and [DynamicRepository].
 */
public final class OtpViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final Bundle arguments;
    public final DomainComponent dependencies;

    public OtpViewModelFactory(
        OtpFragment fragment,
        Bundle defaultArgs,
        DomainComponent dependencies
    ) {
        super(fragment, defaultArgs);
        this.arguments = defaultArgs;
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(String s, Class cls, SavedStateHandle handle) {
        // The key and model class are ignored, so every request to this factory yields an
        // OtpViewModel. Both repositories are read from their Lazy holders at creation time.
        return new OtpViewModel(
            arguments,
            handle,
            (CommonRepository) dependencies.commonRepository.getValue(),
            (DynamicRepository) dependencies.dynamicRepository.getValue()
        );
    }
}
