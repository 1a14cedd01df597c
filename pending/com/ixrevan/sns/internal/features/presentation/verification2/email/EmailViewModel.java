package com.ixrevan.sns.internal.features.presentation.verification2.email;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.core.common.LifecycleUtils;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicStrings;
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel;

import unnamed.a71;
import unnamed.cb5;
import unnamed.cg2;
import unnamed.d61;
import unnamed.h35;
import unnamed.me0;
import unnamed.mp5;
import unnamed.o00;
import unnamed.t61;
import unnamed.uy3;

/**
 * Screen model for email entry. The view state combines typed input, a countdown, host state and
 * the current message.
 */
public final class EmailViewModel extends BaseScreenViewModel {

    public static final int STATE_VERSION = 0;

    public final EmailHost host;
    public final DocumentsRepositoryExtensions extensions;
    public final cg2 inputFlow;
    public final cg2 messageFlow;

    public EmailViewModel(
            EmailHost viewModel,
            DocumentsRepositoryExtensions extensionsRepo,
            CommonRepository commonRepository,
            DynamicRepository repository
    ) {
        super(commonRepository, repository, new ViewStateFlowConfig(3));
        this.host = viewModel;
        this.extensions = extensionsRepo;
        // Both flows start at null, meaning no input yet and no message.
        this.inputFlow = h35.a(null);
        this.messageFlow = h35.a(null);

        // Сброс ошибки при вводе
        LifecycleUtils.collectIn(this.inputFlow, cb5.a(this),
                new ClearErrorSuspend(this, null));

        // The host must be a VerificationHostViewModel, or this cast throws ClassCastException
        // during construction.
        uy3 hostFlow = ((VerificationHostViewModel) viewModel).attemptStorage.state;
        a71 sourceFlow = new a71(hostFlow, 1);
        ArgumentFlow argumentFlow = new ArgumentFlow(sourceFlow, this);
        NestedFlow nestedFlow = new NestedFlow(argumentFlow);
        EmailFlowCollectAdapter adapter = new EmailFlowCollectAdapter(nestedFlow);

        // Информационные сообщения из потока хоста
        LifecycleUtils.collectIn(
                new a71(adapter, 1),
                cb5.a(this),
                new EmailValueSuspend(this, null)
        );
    }

    /**
     * Returns one default ViewState while the applicant or the strings are missing. That default
     * has input disabled.
     */
    @Override
    public final d61 buildViewStateFlow(ViewStateFlowInput viewStateFlowInput) {
        Applicant profile = viewStateFlowInput.applicant;
        if (profile == null) {
            ViewState viewState = new ViewState();
            return new me0(2, viewState);
        }
        DynamicStrings strings = viewStateFlowInput.strings;
        if (strings == null) {
            ViewState viewState = new ViewState();
            return new me0(2, viewState);
        }
        // Both transforms are attached to inputFlow, so they are tied to the typed text.
        o00 countdownFlow = mp5.o(this.inputFlow, new CountdownTransform(this, null));
        o00 hostStateFlow = mp5.o(this.inputFlow, new HostStateTransform(this, null));
        EmailViewStateCombiner combiner = new EmailViewStateCombiner(this, profile, strings, null);
        // This order must match the argument order in EmailViewStateCombiner.invoke: input,
        // countdown, host state, message.
        d61[] flows = {this.inputFlow, countdownFlow, hostStateFlow, this.messageFlow};
        return new t61(flows, combiner, 4);
    }
}
