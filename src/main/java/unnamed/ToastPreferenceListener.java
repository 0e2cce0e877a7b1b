/*
 * On a preference click, this listener shows that preference's title as a long toast, asks the
 * application for a weather update, and returns true to mark the click handled.
 */
package unnamed;

import android.preference.Preference;
import android.widget.Toast;

import app.theme.hot.heart.beaconwithsunset.WeatherSettingsActivity;

public class ToastPreferenceListener implements
		Preference.OnPreferenceClickListener {

	final WeatherSettingsActivity activity;

	public ToastPreferenceListener(WeatherSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Toast.makeText(activity.getApplicationContext(),
				preference.getTitle(), Toast.LENGTH_LONG).show();
		WeatherUpdater.requestUpdate(activity.getApplication());
		return true;
	}

}
