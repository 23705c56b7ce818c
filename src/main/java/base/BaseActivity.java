/*
 * Reads the START_URL string from this activity's manifest meta-data and, as soon as the activity
 * is created, starts a VIEW intent for that URI. Subclasses can override getLaunchUri to choose
 * another target.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

// Opens the app's start URL in the browser.
public class BaseActivity extends Activity {

	// The START_URL meta-data of this activity in the manifest.
	protected Uri getLaunchUri() {
		try {
			// The GET_META_DATA flag is needed here, because without it the returned ActivityInfo
			// carries no metaData bundle to read START_URL from.
			return Uri.parse(getPackageManager().getActivityInfo(getComponentName(),
					PackageManager.GET_META_DATA).metaData.getString("START_URL"));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent comes from getLaunchUri, so an overriding subclass decides which URI is
		// opened.
		startActivity(new Intent(Intent.ACTION_VIEW, getLaunchUri()));
	}
}
