package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.domain.CountryUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentsUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycSourceUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycUseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StateHandle;
import unnamed.ViewModelBase;
import unnamed.ViewModelFactoryBase;

/**
 * Builds the CameraViewModel for a document fragment from the session id, the domain component and
 * an optional arguments bundle.
 */
public final class CameraViewModelFactory extends ViewModelFactoryBase {

    @NotNull
    public final DomainComponent domain;

    @Nullable
    public final Bundle extras;

    @NotNull
    public final String sessionId;

    public CameraViewModelFactory(@NotNull BaseDocumentFragment baseDocumentFragment, @NotNull String sessionId, @NotNull DomainComponent domainComponent, @Nullable Bundle bundle) {
        super(baseDocumentFragment, bundle);
        this.sessionId = sessionId;
        this.domain = domainComponent;
        this.extras = bundle;
    }

    @Override
    @NotNull
    public final ViewModelBase create(@NotNull String key, @NotNull Class cls, @NotNull StateHandle stateHandle) {
        Bundle bundle = this.extras;
        // Without a bundle the prefill country is null, and a bundle lacking
        // "extra_prefill_country" also gives null. Each create call builds fresh use case
        // instances around the repositories read from the domain component.
        return new CameraViewModel(this.sessionId, bundle != null ? bundle.getString("extra_prefill_country") : null, this.domain.commonRepositoryLazy.getValue(), this.domain.dynamicRepository2Lazy.getValue(), this.domain.dynamicRepository, new DocumentsUseCase(this.domain.commonRepositoryLazy.getValue(), this.domain.dynamicRepository2Lazy.getValue()), new CountryUseCase(this.domain), new EkycUseCase(), new EkycSourceUseCase(this.domain.dynamicRepository2Lazy.getValue()));
    }
}
