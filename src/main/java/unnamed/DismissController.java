package unnamed;

import kotlin.jvm.functions.Function0;

public class DismissController {
    public DismissState state = DismissState.SHOWN;
    public final Function0 onDismiss;
    public boolean active = true;

    public DismissController(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void finish() {
        this.state = DismissState.DISMISSED;
    }
}
