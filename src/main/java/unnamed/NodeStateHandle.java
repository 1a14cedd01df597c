package unnamed;

public final class NodeStateHandle {
    public final NodeState state;

    public NodeStateHandle(NodeState state) {
        this.state = state;
    }
}
