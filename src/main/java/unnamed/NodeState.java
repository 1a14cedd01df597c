package unnamed;

public final class NodeState {
}
