/*
 * Screen view model for the email step. It keeps the trimmed email text in inputFlow and the
 * current input message in messageFlow, and the constructor starts two collectors in the view
 * model scope. One collector clears messageFlow on each input change. The other turns distinct
 * values derived from the host's latest attempt into informational messages. buildViewStateFlow
 * combines the input, two flows derived from it with transformLatest, and the message into a
 * ViewState through EmailViewStateCombiner.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import androidx.lifecycle.ViewModelKt;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowConfig;
import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.core.common.LifecycleUtils;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.extensions.DocumentsRepositoryExtensions;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EmailViewModel extends BaseScreenViewModel {

    public static final int STATE_VERSION = 0;

    /**
     * Step host supplied by the factory; the constructor also requires it to be a
     * VerificationHostViewModel.
     */
    public final EmailStepHandler host;
    /**
     * EmailViewStateCombiner uses its context to format the locked footer.
     */
    public final DocumentsRepositoryExtensions extensions;
    /**
     * Trimmed email text written by EmailInputTextWatcher.
     */
    public final MutableStateFlow inputFlow;
    public final MutableStateFlow messageFlow;

    public EmailViewModel(
            EmailStepHandler viewModel,
            DocumentsRepositoryExtensions extensionsRepo,
            CommonRepository commonRepository,
            DynamicRepository repository
    ) {
        super(commonRepository, repository, new ViewStateFlowConfig(3));
        this.host = viewModel;
        this.extensions = extensionsRepo;
        // Starts as null, and a StateFlow hands its current value to each new collector, so
        // ClearErrorSuspend also runs once on this initial null when collection starts.
        this.inputFlow = StateFlowKt.MutableStateFlow(null);
        // Current EmailInputMessage, or null for none. The two collectors write it and
        // EmailViewStateCombiner reads it.
        this.messageFlow = StateFlowKt.MutableStateFlow(null);

        // Сброс ошибки при вводе
        LifecycleUtils.collectIn(this.inputFlow, ViewModelKt.getViewModelScope(this),
                new ClearErrorSuspend(this, null));

        // The cast throws ClassCastException if the handler is not a VerificationHostViewModel.
        StateFlow hostFlow = ((VerificationHostViewModel) viewModel).attemptStorage.latestAttemptDelegate;
        // filterNotNull skips null values of the latest attempt, so no message is derived until an
        // attempt exists.
        Flow sourceFlow = FlowKt.filterNotNull(hostFlow);
        ArgumentFlow argumentFlow = new ArgumentFlow(sourceFlow, this);
        NestedFlow nestedFlow = new NestedFlow(argumentFlow);
        EmailFlowCollectAdapter adapter = new EmailFlowCollectAdapter(nestedFlow);

        // Информационные сообщения из потока хоста
        LifecycleUtils.collectIn(
                FlowKt.distinctUntilChanged(adapter),
                ViewModelKt.getViewModelScope(this),
                new EmailValueSuspend(this, null)
        );
    }

    @Override
    public final Flow buildViewStateFlow(ViewStateFlowInput viewStateFlowInput) {
        Applicant profile = viewStateFlowInput.applicant;
        // Without an applicant, the screen gets a single default ViewState, with no texts and both
        // the input and the button disabled, and inputFlow is not observed.
        if (profile == null) {
            ViewState viewState = new ViewState();
            return FlowKt.flowOf(viewState);
        }
        DynamicRepository strings = viewStateFlowInput.dynamicRepository;
        if (strings == null) {
            ViewState viewState = new ViewState();
            return FlowKt.flowOf(viewState);
        }
        // transformLatest cancels the previous transformation whenever inputFlow emits, so the
        // derived values always follow the latest email text.
        Flow countdownFlow = FlowKt.transformLatest(this.inputFlow, new EmailStateFlowLambda(this));
        Flow hostStateFlow = FlowKt.transformLatest(this.inputFlow, new EmailViewStateLambda(this));
        EmailViewStateCombiner combiner = new EmailViewStateCombiner(this, profile, strings, null);
        Flow[] flows = {this.inputFlow, countdownFlow, hostStateFlow, this.messageFlow};
        // combine waits until each of the four flows has emitted once. inputFlow and messageFlow
        // are StateFlows and emit at once, so the first ViewState appears when both derived flows
        // have emitted. The order must match the casts in EmailViewStateCombiner.invoke: String,
        // Long, HostState, EmailInputMessage.
        return FlowKt.combine(flows[0], flows[1], flows[2], flows[3], combiner);
    }
}
