package unnamed;

public final class OwnerState {
}
