/*
 * Registers the app's single notification channel on Android O and later, with a custom sound from
 * the package's raw resources and vibration enabled; later calls return early once the channel
 * exists, so callers may invoke it repeatedly.
 */
package ir.elderio.app;

import base.ChannelSupport;

import app.res.SoundResources;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

/**
 * Creates this app's notification channel.
 *
 * Called from Application.onCreate and from DelegationService; the channel is
 * only created when it does not exist yet.
 */
abstract class NotificationChannels {

    private static final String CHANNEL_ID = "coach_alerts_v1_channel_id";
    private static final String CHANNEL_NAME = "\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627\u06cc \u06a9\u0645\u06a9 \u0645\u0631\u0628\u06cc";

    static void createCoachChannel(Context context) {
        // Channel APIs only exist from API 26, so older versions return without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            // A channel's sound and vibration can't be changed by the app after creation, so an
            // existing channel is kept as is rather than rebuilt.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
                return;
            }
            ChannelSupport.prepare();
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(
                    Uri.parse("android.resource://" + context.getPackageName() + "/" + SoundResources.soundResId),
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build());
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        } catch (RuntimeException ignored) {
            // Channel setup failures are ignored.
        }
    }
}
