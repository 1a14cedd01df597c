package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector flow;

    public EmitContinuation(FlowCollector sharedFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = sharedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before calling emit again.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
