/*
 * Robolectric tests that starting the application registers the coach alert channel with the
 * expected name, importance, vibration, sound and audio usage. They also check that
 * NotificationChannels.createCoachChannel does not overwrite a channel already registered under
 * that ID.
 */
package ir.elderio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	/**
	 * Matches the ID that BaseNotificationService derives from the channel name "coach alerts v1".
	 */
	private static final String ID = "coach_alerts_v1_channel_id";

	private final Context app = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = app.getSystemService(NotificationManager.class);

	@Test
	public void startCreatesCoachChannel() throws Exception {
		assertTrue(app instanceof Application);
		NotificationChannel channel = manager.getNotificationChannel(ID);
		assertEquals("\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627\u06cc \u06a9\u0645\u06a9 \u0645\u0631\u0628\u06cc",
				channel.getName());
		assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
		assertTrue(channel.shouldVibrate());
		// The sound must be an android.resource URI that points into this package's resources.
		assertEquals(Uri.parse("android.resource://ir.elderio.app/2131558400"), channel.getSound());
		assertEquals(AudioAttributes.USAGE_NOTIFICATION, channel.getAudioAttributes().getUsage());
		// read() returns -1 on an empty stream, so this passes only if the coach_alert raw
		// resource holds at least one byte.
		assertTrue(app.getResources().openRawResource(R.raw.coach_alert).read() >= 0);
	}

	@Test
	public void existingChannelIsLeftAlone() {
		// The channel made at application start is deleted first. That lets a low-importance
		// channel named "other" take the ID, and the check then shows it survives the later create
		// call.
		manager.deleteNotificationChannel(ID);
		manager.createNotificationChannel(
				new NotificationChannel(ID, "other", NotificationManager.IMPORTANCE_LOW));
		NotificationChannels.createCoachChannel(app);
		assertEquals("other", manager.getNotificationChannel(ID).getName());
	}
}
