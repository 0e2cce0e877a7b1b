/*
 * Toggles the temperature unit between "C" and "F" on each click of its preference, swaps the icon
 * to match, and saves the new unit.
 */
package unnamed;

import android.preference.Preference;

import app.theme.hot.heart.beaconwithsunset.WeatherSettingsActivity;
import app.theme.weather.R;

public class TempUnitPreferenceListener implements
		Preference.OnPreferenceClickListener {

	final WeatherSettingsActivity activity;

	public TempUnitPreferenceListener(WeatherSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Only a current "C" switches to "F"; any other value, including null, switches to "C".
		if ("C".equals(WeatherSettingsActivity.getTempUnit(activity))) {
			preference.setIcon(R.drawable.temp_unit_f);
			WeatherSettingsActivity.setTempUnit(activity, "F");
		} else {
			preference.setIcon(R.drawable.temp_unit_c);
			WeatherSettingsActivity.setTempUnit(activity, "C");
		}

		// The unit is read back after the toggle, so the value saved is the new one.
		WeatherSettings.saveTempUnit(activity.getContentResolver(),
				WeatherSettingsActivity.getTempUnit(activity));
		return true;

	}

}
