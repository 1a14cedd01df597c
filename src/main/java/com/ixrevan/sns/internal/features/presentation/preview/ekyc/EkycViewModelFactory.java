/*
 * Builds the EkycViewModel for one document. It reads an optional predefined country and source
 * from the default arguments and takes repositories from the DomainComponent. Those repositories
 * are passed in directly and also wrapped in freshly created use cases. The saved-state owner and
 * default args go to the AbstractSavedStateFactory parent, and the args are also kept here so
 * create can read them.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.ConfigUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycDynamicUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycSubmitUseCase;
import com.ixrevan.sns.internal.features.domain.ekyc.EkycValidationUseCase;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.text.StringsKt;

public final class EkycViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Document document;
    public final DomainComponent dependencies;
    public final Bundle args;
    /**
     * Passed unchanged into the view model's constructor.
     */
    public final boolean allowSkip;

    public EkycViewModelFactory(Document document, EkycStoreOwner owner, DomainComponent dependencies, Bundle defaultArgs, boolean allowSkip) {
        super(owner, defaultArgs);
        this.document = document;
        this.dependencies = dependencies;
        this.args = defaultArgs;
        this.allowSkip = allowSkip;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle extras) {
        // A null args bundle leaves both values null. Likewise, args_country present with
        // args_source_id missing gives a null sourceId. In either case no PredefinedParams is
        // built and the view model receives null.
        String country = args != null ? args.getString("args_country") : null;
        String sourceId = args != null ? args.getString("args_source_id") : null;
        // Predefined params are used only when both country and source are given
        PredefinedParams params = country != null && !StringsKt.isBlank(country)
                && sourceId != null && !StringsKt.isBlank(sourceId) ? new PredefinedParams(country, sourceId) : null;
        // Each repository is fetched from its holder at every use, so commonRepository is read
        // twice and dynamicRepository three times during one create.
        return new EkycViewModel(
                document,
                allowSkip,
                params,
                (ApplicantRepository) dependencies.applicantRepository.getValue(),
                new EkycSubmitUseCase(),
                extras,
                (CommonRepository) dependencies.commonRepository.getValue(),
                (DynamicRepository) dependencies.dynamicRepository.getValue(),
                new ConfigUseCase((CommonRepository) dependencies.commonRepository.getValue(), (DynamicRepository) dependencies.dynamicRepository.getValue()),
                new EkycDynamicUseCase((DynamicRepository) dependencies.dynamicRepository.getValue()),
                new EkycValidationUseCase()
        );
    }
}
