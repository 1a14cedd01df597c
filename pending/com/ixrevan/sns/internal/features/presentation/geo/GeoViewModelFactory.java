/*
 * Builds the ProofOfAddressLocationViewModel for a GeoFragment, drawing the document argument and
 * saved state from the SavedStateHandle. create wires the use cases in dependency order: a
 * GeoLocationUseCase over the component's geo data source feeds GeoAddressUseCase, which in turn
 * feeds GeoSubmitUseCase. GeoApplicantUseCase, GeoDocumentUseCase and ConfigUseCase draw on the
 * same component repositories. A plugged SNSCoreModule, if one is present, decides whether the
 * geolocation form is skipped. Static helpers build a location service controller, a permission
 * handler and a location helper, each tied to a LogContext.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import android.os.Bundle;

import com.ixrevan.sns.core.SNSCoreModule;
import com.ixrevan.sns.core.SNSModule;
import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.core.presentation.android.PermissionHandler;
import com.ixrevan.sns.internal.core.presentation.android.location.LocationHelper;
import com.ixrevan.sns.internal.core.presentation.android.location.LocationProviderFactory;
import com.ixrevan.sns.internal.core.presentation.android.location.LocationServiceController;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepositoryHolder;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository2;
import com.ixrevan.sns.internal.features.domain.ConfigUseCase;
import com.ixrevan.sns.internal.features.domain.LambdaFactoryInvoker;
import com.ixrevan.sns.internal.features.domain.geo.GeoAddressUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoApplicantUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoDocumentUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoLocationUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoSubmitUseCase;
import com.ixrevan.sns.internal.features.domain.utils.ContextProvider;
import com.ixrevan.sns.internal.features.domain.utils.LogContext;
import com.ixrevan.sns.internal.features.presentation.camera.photo.MultiCaseFunction;
import com.ixrevan.sns.internal.features.presentation.main.MainViewModel;
import com.ixrevan.sns.internal.features.presentation.main.MainViewModelState;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.verification.VerificationStateHolder;

import java.util.Map;
import java.util.Set;

import unnamed.AbstractSavedStateViewModelFactory;
import unnamed.FunctionAdapter;
import unnamed.GeoDataSource;
import unnamed.Preconditions;
import unnamed.SavedStateHandle;
import unnamed.ViewModel;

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
        return new LocationServiceController(LocationProviderFactory.create(factory.domainComponent.context), logContext);
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle savedStateHandle) {
        // The document comes only from the saved-state arguments under ARGS_DOCUMENT; nothing else
        // in create can stand in for it.
        Object documentArg = savedStateHandle.get("ARGS_DOCUMENT");
        SNSCoreModule module = null;
        // When the key is absent, control skips every step below and goes to Preconditions.fail.
        if (documentArg != null) {
            // A value of another type under this key makes the cast throw ClassCastException.
            Document document = (Document) documentArg;
            ContextProvider contextProvider = new ContextProvider(0);
            // One LogContext tagged SumSubGeo is shared by the three function objects handed to
            // the view model below.
            LogContext logContext = new LogContext("SumSubGeo", contextProvider);
            GeoDataSource geoDataSource = this.domainComponent.geoDataSource;
            GeoLocationUseCase geoLocationUseCase = new GeoLocationUseCase(geoDataSource);
            ApplicantRepositoryHolder applicantRepository = (ApplicantRepositoryHolder) this.domainComponent.applicantRepository.getValue();
            CommonRepository commonRepository = (CommonRepository) this.domainComponent.commonRepository.getValue();
            // Built before GeoSubmitUseCase because that use case takes it as an argument; it in
            // turn needs the location use case.
            GeoAddressUseCase addressUseCase = new GeoAddressUseCase(applicantRepository, commonRepository, geoLocationUseCase);
            // Reading the companion makes sure the view model class is initialized
            Object companion = ProofOfAddressLocationViewModel.Companion;
            CommonRepository viewModelCommonRepository = (CommonRepository) this.domainComponent.commonRepository.getValue();
            DynamicRepository2 viewModelDynamicRepository = (DynamicRepository2) this.domainComponent.dynamicRepository.getValue();
            ApplicantRepositoryHolder submitApplicantRepository = (ApplicantRepositoryHolder) this.domainComponent.applicantRepository.getValue();
            DynamicRepository2 submitDynamicRepository = (DynamicRepository2) this.domainComponent.dynamicRepository.getValue();
            CommonRepository submitCommonRepository = (CommonRepository) this.domainComponent.commonRepository.getValue();
            boolean skipFormDefault = false;
            // Its argument order differs from the order of the reads above: the common repository
            // comes before the dynamic one.
            GeoSubmitUseCase submitUseCase = new GeoSubmitUseCase(submitApplicantRepository, submitCommonRepository, submitDynamicRepository, addressUseCase);
            ApplicantRepositoryHolder applicantUseCaseRepository = (ApplicantRepositoryHolder) this.domainComponent.applicantRepository.getValue();
            CommonRepository applicantUseCaseCommonRepository = (CommonRepository) this.domainComponent.commonRepository.getValue();
            GeoApplicantUseCase applicantUseCase = new GeoApplicantUseCase(applicantUseCaseRepository, applicantUseCaseCommonRepository);
            ApplicantRepositoryHolder documentApplicantRepository = (ApplicantRepositoryHolder) this.domainComponent.applicantRepository.getValue();
            CommonRepository documentCommonRepository = (CommonRepository) this.domainComponent.commonRepository.getValue();
            // Reads the main view model's state once per create call and hands that value to the
            // document use case.
            MainViewModelState mainState = ((MainViewModel) ((SNSAppActivity) this.commonHelper).mainViewModel.getValue()).getState();
            GeoDocumentUseCase documentUseCase = new GeoDocumentUseCase(document, documentApplicantRepository, documentCommonRepository, mainState);
            // Looks up a plugged module by the SNSCoreModule class name; a result of any other
            // type is ignored, and module stays null.
            SNSModule pluggedModule = PreferencesHolder.INSTANCE.getPluggedModule(SNSCoreModule.class.getName());
            if (pluggedModule instanceof SNSCoreModule) {
                module = (SNSCoreModule) pluggedModule;
            }
            // The form is skipped only when a plugged SNSCoreModule returns true from
            // isSkipGeolocationForm; with no module, or a module returning false, skipFormDefault
            // keeps it at false.
            boolean skipGeolocationForm = module != null && module.isSkipGeolocationForm() ? true : skipFormDefault;
            CommonRepository configCommonRepository = (CommonRepository) this.domainComponent.commonRepository.getValue();
            DynamicRepository2 configDynamicRepository = (DynamicRepository2) this.domainComponent.dynamicRepository.getValue();
            ConfigUseCase configUseCase = new ConfigUseCase(configCommonRepository, configDynamicRepository);
            Map verificationData = (Map) this.domainComponent.verificationData.getValue();
            // Uses the same SavedStateHandle the view model gets, together with the component's
            // verification data map.
            VerificationStateHolder verificationStateHolder = new VerificationStateHolder(savedStateHandle, verificationData);
            FunctionAdapter functionAdapter = new FunctionAdapter(11, this, logContext);
            MultiCaseFunction multiCaseFunction = new MultiCaseFunction(8, logContext);
            LambdaFactoryInvoker lambdaFactoryInvoker = new LambdaFactoryInvoker(11, logContext);
            // The argument order must match the view model constructor: the three use cases come
            // before the skip flag, and the document follows verificationStateHolder.
            return new ProofOfAddressLocationViewModel(savedStateHandle, viewModelCommonRepository, viewModelDynamicRepository, submitUseCase, applicantUseCase, documentUseCase, skipGeolocationForm, configUseCase, verificationStateHolder, document, functionAdapter, multiCaseFunction, lambdaFactoryInvoker);
        }
        // Reached only when ARGS_DOCUMENT is absent, so no view model is built; if fail returns,
        // create returns null.
        Preconditions.fail("Required value was null.");
        return null;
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
    public static final LocationHelper createLocationHelper(LogContext logContext) {
        return new LocationHelper(logContext);
    }
}
