package unnamed;

/** Where a view's events go: the dispatcher, the view's React context and the view's tag. */
public final class EventTarget {
    public final Object dispatcher;
    public final Object context;
    public final int viewTag;

    public EventTarget(Object dispatcher, Object context, int viewTag) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.viewTag = viewTag;
    }
}
