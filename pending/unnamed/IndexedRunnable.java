/*
 * Runs one of three tracker operations on a stored object id: kind 0 calls applyPrimary, kind 1
 * calls applySecondary and any other value calls applyFallback.
 */
package unnamed;

public final class IndexedRunnable implements TrackerAction {
    public final ObjectTracker tracker;
    public final String trackedObjectId;
    public final int kind;

    public IndexedRunnable(ObjectTracker tracker, String trackedObjectId, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.trackedObjectId = trackedObjectId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                tracker.applyPrimary(trackedObjectId);
                break;
            case 1:
                tracker.applySecondary(trackedObjectId);
                break;
            default:
                tracker.applyFallback(trackedObjectId);
                break;
        }
    }
}
