/*
 * Checks that launching LauncherActivity opens the site's start URL with a VIEW intent and that
 * the activity asks for user-portrait orientation.
 */
package ir.elderio.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

	@Test
	public void launchOpensStartUrl() {
		LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// Robolectric records the intent started in onCreate on the shadow application instead of
		// launching it, so the test reads it back here.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://elderio.ir/"), started.getData());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, activity.getRequestedOrientation());
	}
}
