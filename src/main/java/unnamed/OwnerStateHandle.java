package unnamed;

public final class OwnerStateHandle {
    public final OwnerState state;

    public OwnerStateHandle(OwnerState state) {
        this.state = state;
    }
}
