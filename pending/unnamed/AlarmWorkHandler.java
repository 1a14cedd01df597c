package unnamed;

import android.os.Bundle;

import app.notifee.core.Logger;
import app.notifee.core.model.NotificationModel;

public final class AlarmWorkHandler implements o14, ResultConsumer {
    public final String key;
    public final int mode;

    public AlarmWorkHandler(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public q22 apply_3(Object input) {
        cx4 payload = (cx4) input;
        if (payload == null || payload.b == null || payload.c == null) {
            Logger.w("NotifeeAlarmManager", "Attempted to handle doScheduledWork but no notification data " +
                    "was found.");
            return ip1.b;
        }
        Bundle extras = xw4.b(payload.c);
        NotificationModel model = new NotificationModel(xw4.b(payload.b));
        q22 scheduledWorkResult = qw4.a(model, extras);
        scheduledWorkResult = new uw4(scheduledWorkResult).a(
                new NotificationTask(extras, model, this.key, payload, 3),
                gw4.a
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
