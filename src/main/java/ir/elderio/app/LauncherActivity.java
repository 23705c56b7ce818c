/*
 * Launcher screen that keeps the base activity's launch address and sets its orientation after
 * base setup.
 */
package ir.elderio.app;

import base.BaseActivity;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

public class LauncherActivity extends BaseActivity {

	@Override
	protected Uri getLaunchUri() {
		return super.getLaunchUri();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Strictly greater than O, so on API 26 itself the orientation stays unspecified.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

}
