package unnamed;

import android.os.Bundle;

import app.notifee.core.Logger;
import app.notifee.core.NotificationManager;
import app.notifee.core.database.WorkDataEntity;
import app.notifee.core.model.NotificationModel;
import app.notifee.core.utility.ObjectUtils;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class AlarmWorkHandler implements AsyncFunction, ResultConsumer {
    public final String key;
    public final int mode;

    public AlarmWorkHandler(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public ListenableFuture apply(Object input) {
        WorkDataEntity payload = (WorkDataEntity) input;
        if (payload == null || payload.getNotification() == null || payload.getTrigger() == null) {
            Logger.w("NotifeeAlarmManager", "Attempted to handle doScheduledWork but no notification data " +
                    "was found.");
            return Futures.immediateVoidFuture();
        }
        Bundle extras = ObjectUtils.bytesToBundle(payload.getTrigger());
        NotificationModel model = new NotificationModel(ObjectUtils.bytesToBundle(payload.getNotification()));
        ListenableFuture scheduledWorkResult = NotificationManager.displayNotification(model, extras);
        scheduledWorkResult = FluentFuture.from(scheduledWorkResult).transformAsync(
                new NotificationTask(extras, model, this.key, payload, 3),
                MoreExecutors.directExecutor()
        );
        return scheduledWorkResult;
    }

    @Override
    public TaskResult handle(Object input) {
        switch(this.mode) {
            case 0: {
                TaskEmitter emitter = (TaskEmitter)input;
                emitter.getClass();
                TaskResult result = emitter.submit(new TaskRequest("", this.key));
                emitter.finish();

                return result;
            }
            default: {
                TaskEmitter emitter = (TaskEmitter)input;
                emitter.getClass();
                TaskResult result = emitter.submit(new TaskRequest("", this.key));
                emitter.finish();

                return result;
            }
        }
    }
}
