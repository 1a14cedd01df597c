package com.ixrevan.sns.internal.features.presentation.error;

import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.features.data.model.common.ApiError;
import com.ixrevan.sns.internal.features.data.model.common.ErrorDetails;
import com.ixrevan.sns.internal.features.data.model.common.NetworkError;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The error screen's state flow: emits once what the screen shows for the view model's error, from
 * the strings of its kind (fatal, network or a failed call's: title, HTML text, button).
 */
public final class ErrorViewStateProducer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collector;
    public int label;
    public final ViewStateFlowInput input;
    public final ErrorScreenViewModel viewModel;

    public ErrorViewStateProducer(ViewStateFlowInput input, ErrorScreenViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.input = input;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ErrorViewStateProducer producer = new ErrorViewStateProducer(this.input, this.viewModel, continuation);
        producer.collector = value;
        return producer;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((ErrorViewStateProducer) create(collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (((FlowCollector) this.collector).emit(presentationOf(this.viewModel.error, this.input.dynamicRepository), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /** A fatal error offers Close; a network error or a failed call offers Try again. */
    public static Normal presentationOf(ApiError error, DynamicRepository strings) {
        String kind = error instanceof ErrorDetails ? "fatal" : error instanceof NetworkError ? "network" : "fail";
        String title = strings != null ? strings.getString("sns_oops_" + kind + "_title") : null;
        String text = strings != null ? strings.getString("sns_oops_" + kind + "_html") : null;
        String button = strings != null ? strings.getString(error instanceof ErrorDetails ? "sns_oops_action_close" : "sns_oops_action_retry") : null;
        return new Normal(title, text != null ? ResultMapper.toSpanned(text, null) : null, button != null ? button : "");
    }
}
