package unnamed;

import com.facebook.react.runtime.ReactHostImpl;

/** The one React host of the process, built on first request. */
public final class ReactHostHolder {
    public static ReactHostImpl host;

    private ReactHostHolder() {
    }
}
