package unnamed;

public final class ViewListenerPair {
    public final Object view;
    public final Object listener;

    public ViewListenerPair(Object view, Object listener) {
        this.view = view;
        this.listener = listener;
    }
}
