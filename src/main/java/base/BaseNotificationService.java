/*
 * Posts a notification only when the app may notify. On Android O and later it first rebuilds the
 * notification with a channel ID derived from the caller's channel name. It then posts it with the
 * message as tag and the index as ID.
 */
package base;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.Locale;

// Posts the notifications handed to it on the channel named by the caller.
public class BaseNotificationService extends Service {

	// Returns false, posting nothing, when the app's notifications are off.
	public boolean postNotification(String message, int index, Notification noti, String channel) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (!manager.areNotificationsEnabled()) {
			return false;
		}
		// Channels exist only from Android O on, so older versions post the notification exactly
		// as it was given.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// "coach alerts v1" gives "coach_alerts_v1_channel_id".
			String channelId = channel.toLowerCase(Locale.ROOT).replace(' ', '_') + "_channel_id";
			// recoverBuilder turns the finished notification back into a builder, which is the
			// only way here to replace its channel ID.
			noti = Notification.Builder.recoverBuilder(this, noti).setChannelId(channelId).build();
		}
		// A later post with the same message and index replaces this notification rather than
		// adding a second one.
		manager.notify(message, index, noti);
		return true;
	}

	// The browser that would bind is not here.
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
