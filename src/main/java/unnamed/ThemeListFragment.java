/*
 * Lists themes through a ThemeAdapter and launches a theme when one is clicked. A click clears the
 * item's new flag, builds a launch intent for its package labelled with the app name, starts it,
 * and records the click in ThemeTracker.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.theme.R;
import app.theme.fragment.ThemeObj;

public class ThemeListFragment extends BaseThemeFragment {
	
	private static final String TAG = ThemeListFragment.class.getSimpleName();
	
	@Override
	public void attachActivity(Activity activity) {
		super.attachActivity(activity);
	}

	@Override
	protected void initAdapter() {
		// With no themes loaded, no adapter is created and pageIndex is left as it was.
		if (themes == null)
			return;

		Log.d(TAG, "initAdapter:");
		pageIndex = 0;
		adapter = new ThemeAdapter(activity, themes, 3, itemListener);
	}

	@Override
	public void onThemeClick(View v, ThemeObj.ThemeData data) {
		// The list is redrawn only when a flag was actually cleared.
		if (data.getNewFlag() == 1) {
			data.cancelFlag();
			adapter.notifyDataSetChanged();
		}

		String pname = data.packageName;
		Log.d(TAG, "app_name:" + activity.getString(R.string.app_name));
		Intent i = ThemeIntents.buildLaunchIntent(pname, activity.getString(R.string.app_name));
		try {
			// A failed launch is swallowed, so the click is still recorded below.
			startIntent(i);
		} catch (Exception e) {
		}

		ThemeTracker.getInstance(getHostContext()).recordClick();
	}
	
}
