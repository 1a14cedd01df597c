package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends fa0 {
    public Object result;
    public int label;
    public final SharedFlowCollector flow;

    public EmitContinuation(SharedFlowCollector sharedFlowCollector, Continuation continuation) {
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
