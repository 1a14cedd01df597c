package unnamed;

public enum DismissState {
    SHOWN,
    DISMISSING,
    DISMISSED
}
