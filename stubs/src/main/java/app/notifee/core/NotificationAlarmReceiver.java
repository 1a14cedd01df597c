// Stand-in for the notification library's core (app.notifee.core), which no registry serves:
// the receiver of a scheduled notification's alarm.
package app.notifee.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager.init(context);
        NotifeeAlarmManager.displayScheduledNotification(intent.getStringExtra(NotifeeAlarmManager.NOTIFICATION_ID_INTENT_KEY));
    }
}
