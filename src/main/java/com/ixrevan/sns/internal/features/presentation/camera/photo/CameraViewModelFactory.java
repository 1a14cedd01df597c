/*
 * Supplies a saved-state view model factory for a screen fragment, so the view model it creates is
 * kept with that fragment's saved state. create ignores the key, the requested class and the state
 * handle, and hands back a new PhotoViewModel. Callers must therefore ask for PhotoViewModel or
 * one of its supertypes, because the cast to T is unchecked.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.core.presentation.base.BaseScreenFragment;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.domain.CountryUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentsUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycSourceUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycUseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the PhotoViewModel for the selector's fragment from the session id, the domain component and
 * an optional arguments bundle.
 */
public final class CameraViewModelFactory extends AbstractSavedStateViewModelFactory {

    @NotNull
    public final DomainComponent domain;

    /**
     * This is the same bundle the superclass gets as its default arguments, and it also supplies
     * the prefill country. It may be null.
     */
    @Nullable
    public final Bundle extras;

    @NotNull
    public final String sessionId;

    public CameraViewModelFactory(@NotNull BaseScreenFragment<?, ?, ?> baseDocumentFragment, @NotNull String sessionId, @NotNull DomainComponent domainComponent, @Nullable Bundle bundle) {
        // The fragment serves as the saved-state owner, and the bundle seeds the default state.
        super(baseDocumentFragment, bundle);
        this.sessionId = sessionId;
        this.domain = domainComponent;
        this.extras = bundle;
    }

    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull String key, @NotNull Class<T> cls, @NotNull SavedStateHandle stateHandle) {
        // When there is no bundle, or the bundle has no extra_prefill_country entry, the prefill
        // country passed on is null.
        Bundle bundle = this.extras;
        // Each create call builds a new set of use cases. DocumentsUseCase receives both
        // repositories, CountryUseCase receives the whole domain component, EkycSourceUseCase
        // receives the dynamic repository, and EkycUseCase takes no arguments.
        return (T) new PhotoViewModel(this.sessionId, bundle != null ? bundle.getString("extra_prefill_country") : null, this.domain.commonRepository.getValue(), this.domain.dynamicRepository.getValue(), this.domain.domainDependencies, new DocumentsUseCase(this.domain.commonRepository.getValue(), this.domain.dynamicRepository.getValue()), new CountryUseCase(this.domain), new EkycUseCase(), new EkycSourceUseCase(this.domain.dynamicRepository.getValue()));
    }
}
