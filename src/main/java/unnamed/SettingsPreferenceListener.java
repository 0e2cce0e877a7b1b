/*
 * Routes a click on a settings preference to the settings activity's handler. It returns true,
 * which marks the click as handled.
 */
package unnamed;

import android.preference.Preference;

import app.theme.hot.heart.beaconwithsunset.WeatherSettingsActivity;

public class SettingsPreferenceListener implements
		Preference.OnPreferenceClickListener {

	final WeatherSettingsActivity activity;

	public SettingsPreferenceListener(WeatherSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		WeatherSettingsActivity.handleSettingsClick(activity);
		return true;
	}

}
