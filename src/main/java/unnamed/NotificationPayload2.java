/*
 * Carries a Notifee NotificationModel together with a Bundle of extras. Both references are final,
 * but the Bundle's contents can still change.
 */
package unnamed;

import android.os.Bundle;

import app.notifee.core.model.NotificationModel;

public final class NotificationPayload2 {
   public final NotificationModel notificationModel;
   public final Bundle            extras;

   public NotificationPayload2(NotificationModel notificationModel, Bundle extras) {
      this.notificationModel = notificationModel;
      this.extras            = extras;
   }
}
