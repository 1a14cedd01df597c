// Stand-in for the notification library's core (app.notifee.core), which no registry serves:
// a notification as JavaScript describes it, read from its bundle.
package app.notifee.core.model;

import android.os.Bundle;

public class NotificationModel {
    private final Bundle bundle;

    public NotificationModel(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return (Bundle) bundle.clone();
    }
}
