/*
 * Drives DelegationService through postNotification and reads each result back from the shadow
 * NotificationManager by tag and ID 7. Every post must land on the coach channel whatever channel
 * name is passed. A "gift-timer-" tag with a future time must become an ongoing countdown, other
 * tags stay plain, and disabled notifications post nothing.
 */
package ir.elderio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegationServiceTest {

	private final DelegationService service = Robolectric.setupService(DelegationService.class);
	private final NotificationManager manager = service.getSystemService(NotificationManager.class);
	private final Notification noti = new Notification.Builder(service, "any").build();

	private Notification post(String tag) {
		// The channel argument "unused" would derive "unused_channel_id", so expecting the coach
		// ID requires the service to pick the channel itself.
		assertTrue(service.postNotification(tag, 7, noti, "unused"));
		Notification posted = shadowOf(manager).getNotification(tag, 7);
		assertEquals("coach_alerts_v1_channel_id", posted.getChannelId());
		return posted;
	}

	@Test
	public void giftTimerAheadCountsDown() {
		long when = System.currentTimeMillis() + 60_000;
		Notification posted = post("gift-timer-" + when);
		assertTrue(posted.extras.getBoolean(Notification.EXTRA_CHRONOMETER_COUNT_DOWN));
		assertEquals(when, posted.when);
		assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		// The timeout is measured from posting, a moment after when was computed. If posting
		// happens 2 s later, the timeout is 58 000, so the lower bound leaves 10 s of slack.
		assertTrue(posted.getTimeoutAfter() > 50_000 && posted.getTimeoutAfter() <= 60_000);
	}

	@Test
	public void otherTagsPostedUnchanged() {
		// A gift-timer tag whose time is 60 s in the past must not be turned into a countdown.
		for (String tag : new String[] {"plain", "gift-timer-" + (System.currentTimeMillis() - 60_000)}) {
			assertFalse(post(tag).extras.getBoolean(Notification.EXTRA_CHRONOMETER_COUNT_DOWN));
		}
	}

	@Test
	public void notificationsOffPostsNothing() {
		shadowOf(manager).setNotificationsEnabled(false);
		assertFalse(service.postNotification("plain", 7, noti, "unused"));
		// The size is zero, which shows that the refusal left nothing in the manager.
		assertEquals(0, shadowOf(manager).size());
	}
}
