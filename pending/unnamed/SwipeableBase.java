package unnamed;

public final class SwipeableBase extends SwipeableViewBase {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    public SwipeableBase(SwipeableViewHost host, SwipeableViewState state) {
        super(host, state);
    }
}
