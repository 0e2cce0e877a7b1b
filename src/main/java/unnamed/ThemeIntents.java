/*
 * Builds a view intent for a package's market details page, with the URI-encoded app name as
 * referrer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public class ThemeIntents {
	public static Intent buildLaunchIntent(String pname, String appName) {
		return new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + pname + "&referrer=" + Uri.encode(appName)));
	}
}
