/*
 * Forwards the four BaseObserver callbacks to one of two owners chosen by kind: 0 sends them to an
 * l30, any other value to a tf2. On the tf2 path every callback is bracketed by td1.c() calls, the
 * finally making the second one run even when the handler throws, and the tf2 receives this
 * subscriber together with the value.
 */
package unnamed;

import java.io.Closeable;

public final class DelegatingSubscriber extends BaseObserver {

    public final int kind;
    public final Object target;

    public DelegatingSubscriber(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void b() {
        switch (this.kind) {
            case 0:
                l30 source = (l30) this.target;
                // Under the l30's lock, the result of its f() is handed to j06.e.
                synchronized (source) {
                    j06.e(source.f());
                }
                return;
            default:
                try {
                    td1.c();
                    tf2 parent = (tf2) this.target;
                    synchronized (parent) {
                        // A subscriber that is no longer the parent's current g does nothing;
                        // otherwise g and f are cleared, c is passed to tf2.b and nulled, all
                        // under the parent's lock, so a repeat call hits this early return.
                        if (parent.g != this) {
                            return;
                        }
                        parent.g = null;
                        parent.f = null;
                        tf2.b(parent.c);
                        parent.c = null;
                    }
                    // i(3) runs after the lock is released.
                    parent.i(3);
                    return;
                } finally {
                    td1.c();
                }
        }
    }

    @Override
    public final void d(Throwable th) {
        switch (this.kind) {
            case 0:
                l30 source = (l30) this.target;
                uj delegate = source.h;
                // The failure goes on to source.i only when source.i(th, delegate.f) accepts it;
                // otherwise it is dropped.
                if (source.i(th, delegate.f)) {
                    source.i.i(delegate, th);
                    return;
                }
                return;
            default:
                try {
                    td1.c();
                    tf2 parent = (tf2) this.target;
                    parent.f(this, th);
                    return;
                } finally {
                    td1.c();
                }
        }
    }

    @Override
    public final void f(int i, Object obj) {
        switch (this.kind) {
            case 0:
                l30 source = (l30) this.target;
                mq3 delegate = source.h;
                // When the source's j is 0 the value is first converted by ResourceConfig.c; any
                // other j passes the object through unchanged.
                switch (source.j) {
                    case 0:
                        source.n(ResourceConfig.c((ResourceConfig) obj), i, delegate);
                        return;
                    default:
                        source.n(obj, i, delegate);
                        return;
                }
            default:
                // The cast happens before the try, so a non-Closeable value throws
                // ClassCastException without either td1.c() call.
                Closeable closeable = (Closeable) obj;
                try {
                    td1.c();
                    tf2 parent = (tf2) this.target;
                    parent.g(this, closeable, i);
                    return;
                } finally {
                    td1.c();
                }
        }
    }

    @Override
    public final void h(float f) {
        switch (this.kind) {
            case 0:
                ((l30) this.target).j(f);
                return;
            default:
                try {
                    td1.c();
                    tf2 parent = (tf2) this.target;
                    parent.h(this, f);
                    return;
                } finally {
                    td1.c();
                }
        }
    }
}
