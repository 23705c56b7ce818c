package ir.elderio.app;

import base.BaseNotificationService;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DelegationService extends BaseNotificationService {

	// Channel name passed on with every posted notification.
	private static final String CHANNEL_NAME = "coach alerts v1";

	// Matches tags of the form "gift-timer-<12 to 14 digit epoch millis>".
	// Any tag that doesn't match, and any notification with no tag, is
	// passed through untouched.
	private static final Pattern giftTimerPattern =
			Pattern.compile("gift-timer-(\\d{12,14})");

	// Rewrites matched notifications to count down to the encoded fire time
	// and lets them disappear on their own once that moment passes.
	// Everything else is returned untouched.
	static Notification withCountdown(Context context, String tag,
			Notification original) {
		// setTimeoutAfter needs API 26, so older releases get the notification unchanged.
		if (tag == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return original;
		}
		// find() matches anywhere in the tag, and a longer digit run still matches on its first 14
		// digits.
		Matcher matcher = giftTimerPattern.matcher(tag);
		if (!matcher.find()) {
			return original;
		}
		try {
			long whenMillis = Long.parseLong(matcher.group(1));
			// E.g. fire time 1000000060000 with now at 1000000000000 gives 60000, a one-minute
			// timeout.
			long remaining = whenMillis - System.currentTimeMillis();
			// An encoded time that's already passed: leave the
			// notification exactly as it is.
			if (remaining <= 0) {
				return original;
			}
			return Notification.Builder.recoverBuilder(context, original)
					// Show a chronometer counting down to the fire time.
					.setWhen(whenMillis)
					.setShowWhen(true)
					.setUsesChronometer(true)
					.setChronometerCountDown(true)
					// Keep it ongoing and dismiss it once the fire time
					// is reached.
					.setOngoing(true)
					.setAutoCancel(false)
					.setTimeoutAfter(remaining)
					.build();
		} catch (Throwable t) {
			// Unparseable timestamp: never drop the notification, show it
			// exactly as posted.
			return original;
		}
	}

	// Makes sure the channel exists and adds the countdown before the
	// notification is posted on the fixed channel name.
	@Override
	public boolean postNotification(String message, int index, Notification noti, String channel) {
		// Only creates the channel if it is missing, so each post costs one lookup.
		NotificationChannels.createCoachChannel(this);
		// The message doubles as the tag checked for a gift timer.
		return super.postNotification(message, index,
				withCountdown(this, message, noti), CHANNEL_NAME);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		NotificationChannels.createCoachChannel(this);
	}
}
