package unnamed;

public final class StoreStateHandle {
    public final StoreState state;

    public StoreStateHandle(StoreState state) {
        this.state = state;
    }
}
