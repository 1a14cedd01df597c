// Stand-in for the notification library's core (app.notifee.core), which no registry serves:
// a scheduled notification as its database keeps it (the notification's and the trigger's
// bundles, marshalled).
package app.notifee.core.database;

public class WorkDataEntity {
    private final byte[] notification;
    private final byte[] trigger;

    public WorkDataEntity(byte[] notification, byte[] trigger) {
        this.notification = notification;
        this.trigger = trigger;
    }

    public byte[] getNotification() {
        return notification;
    }

    public byte[] getTrigger() {
        return trigger;
    }
}
