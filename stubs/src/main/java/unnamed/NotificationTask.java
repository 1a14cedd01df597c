// Stand-in for a step of the notification library's core (app.notifee.core), which no registry
// serves, that the app's code names: after a scheduled notification is shown (kind 3), its stored
// entry is removed, as a timestamp trigger fires once.
package unnamed;

import android.os.Bundle;

import app.notifee.core.NotifeeAlarmManager;
import app.notifee.core.database.WorkDataEntity;
import app.notifee.core.model.NotificationModel;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class NotificationTask implements AsyncFunction<Object, Void> {
    private final String key;

    public NotificationTask(Bundle extras, NotificationModel model, String key, WorkDataEntity payload, int kind) {
        this.key = key;
    }

    @Override
    public ListenableFuture<Void> apply(Object displayed) {
        NotifeeAlarmManager.removeScheduled(key);
        return Futures.immediateVoidFuture();
    }
}
