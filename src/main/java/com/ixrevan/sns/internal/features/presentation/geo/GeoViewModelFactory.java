/*
 * Builds the ProofOfAddressLocationViewModel for a GeoFragment, drawing the document argument and
 * saved state from the SavedStateHandle. create wires the use cases in dependency order: a
 * VpnCheckUseCase over the applicant repository feeds AddressByLocationUseCase; GeoSubmitUseCase
 * and the countries and countdown parts stand beside them. The geolocation form is never skipped
 * (no module of the build asks it). Static helpers build a location service controller, a permission
 * handler and a location helper, each tied to a LogContext.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.core.presentation.android.PermissionHandler;
import com.ixrevan.sns.internal.core.presentation.android.location.LocationHelper;
import com.ixrevan.sns.internal.core.presentation.android.location.LocationServiceController;
import com.ixrevan.sns.internal.core.presentation.android.location.LocationViewModel;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.CountriesUseCase;
import com.ixrevan.sns.internal.features.domain.geo.AddressByLocationUseCase;
import com.ixrevan.sns.internal.features.domain.geo.CountryFlagUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoSubmitUseCase;
import com.ixrevan.sns.internal.features.domain.geo.VpnCheckUseCase;
import com.ixrevan.sns.internal.features.domain.utils.LogContext;
import com.ixrevan.sns.internal.features.presentation.verification.TimestampStorage;

import java.util.Set;

public final class GeoViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Supplies the context, geo data source, repositories and verification data; every repository
     * is fetched again with getValue at each use inside create.
     */
    public final DomainComponent domainComponent;
    /**
     * Must be an SNSAppActivity when create runs. It is cast to one to reach the main view model's
     * state, so any other AppListener makes create throw ClassCastException.
     */
    public final AppListener commonHelper;

    public GeoViewModelFactory(GeoFragment geoFragment, DomainComponent domainComponent, AppListener appListener, Bundle bundle) {
        super(geoFragment, bundle);
        this.domainComponent = domainComponent;
        this.commonHelper = appListener;
    }

    /**
     * Takes the factory as a parameter instead of using this, and builds the location provider
     * from its component's context; the LogContext goes straight to the controller.
     */
    public static final LocationServiceController createLocationServiceController(GeoViewModelFactory factory, LogContext logContext) {
        return new LocationServiceController(LocationHelper.createManagerProvider(factory.domainComponent.context), logContext);
    }

    @Override
    protected final ViewModel create(String key, Class modelClass, SavedStateHandle savedStateHandle) {
        // The document comes only from the saved-state arguments under ARGS_DOCUMENT; nothing else
        // in create can stand in for it.
        Object documentArg = savedStateHandle.get("ARGS_DOCUMENT");
        // When the key is absent, control skips every step below and goes to Preconditions.fail.
        if (documentArg != null) {
            // A value of another type under this key makes the cast throw ClassCastException.
            Document document = (Document) documentArg;
            // One LogContext tagged SumSubGeo is shared by the three function objects handed to
            // the view model below.
            LogContext logContext = new LogContext("SumSubGeo");
            ApplicantRepository applicantRepository = (ApplicantRepository) this.domainComponent.applicantRepository.getValue();
            // Built before AddressByLocationUseCase because that use case takes it as an argument.
            VpnCheckUseCase vpnCheckUseCase = new VpnCheckUseCase(applicantRepository);
            AddressByLocationUseCase addressUseCase = new AddressByLocationUseCase(applicantRepository, vpnCheckUseCase);
            CommonRepository viewModelCommonRepository = (CommonRepository) this.domainComponent.commonRepository.getValue();
            DynamicRepository viewModelDynamicRepository = (DynamicRepository) this.domainComponent.dynamicRepository.getValue();
            boolean skipFormDefault = false;
            GeoSubmitUseCase submitUseCase = new GeoSubmitUseCase(applicantRepository);
            boolean skipGeolocationForm = skipFormDefault;
            // The argument order must match the view model constructor: the three use cases come
            // before the skip flag, and the document follows the countdown storage.
            return new ProofOfAddressLocationViewModel(savedStateHandle, viewModelCommonRepository, viewModelDynamicRepository, addressUseCase, new CountryFlagUseCase(), vpnCheckUseCase, skipGeolocationForm, new CountriesUseCase(), new TimestampStorage(), document, submitUseCase,
                    () -> createLocationServiceController(this, logContext), permissions -> createPermissionHandler(logContext, permissions), () -> createLocationHelper(logContext));
        }
        // Reached only when ARGS_DOCUMENT is absent, so no view model is built: create throws.
        // create returns null.
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Static, so callers can build a handler without a factory instance; the permission set goes
     * straight to the constructor.
     */
    public static final PermissionHandler createPermissionHandler(LogContext logContext, Set set) {
        return new PermissionHandler(logContext, set);
    }

    /**
     * Static helper that needs only the LogContext.
     */
    public static final LocationViewModel createLocationHelper(LogContext logContext) {
        return new LocationViewModel(logContext);
    }
}
