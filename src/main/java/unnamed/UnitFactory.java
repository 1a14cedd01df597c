package unnamed;

import com.ixrevan.sns.internal.features.domain.mrtd.KinegramMrtdReadUseCase;

import kotlin.jvm.functions.Function2;

/**
 * Runs one of several two-argument actions, chosen by kind, and returns what it gives (Unit for
 * kind 24). A kind with no action throws IllegalArgumentException.
 */
public final class UnitFactory implements Function2 {
    public final int kind;

    public UnitFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 24:
                // The Kinegram reader's log callback: a message and the error that came with it.
                return KinegramMrtdReadUseCase.logReadError((String) obj, (Throwable) obj2);
            default:
                throw new IllegalArgumentException("No action of kind " + this.kind);
        }
    }
}
