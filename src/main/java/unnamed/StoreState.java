package unnamed;

public final class StoreState {
}
