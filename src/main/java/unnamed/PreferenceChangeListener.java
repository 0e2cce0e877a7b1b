/*
 * Reacts to changes on the weather settings screen: it updates the changed preference's summary
 * and stores the value. A ListPreference is stored as the sync frequency and then the weather
 * service is started. A WeatherLocationPreference stores its code and shows the matching location
 * name. Any other preference only gets the value as its summary. Returning true lets the framework
 * keep the new value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import app.theme.hot.heart.beaconwithsunset.WeatherSettingsActivity;
import app.theme.weather.pref.WeatherLocationPreference;

public class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	
	final WeatherSettingsActivity activity;

	public PreferenceChangeListener(WeatherSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {

		if (preference.getKey().equals("sync_frequency")) {
			final String syncIntervalStr = newValue.toString();
			final SharedPreferences sharedPref = preference.getSharedPreferences();
			final String oldInterval = sharedPref.getString("sync_frequency", "-1");
			if (!oldInterval.equals(syncIntervalStr)) {
			}
		}

		if (preference instanceof ListPreference) {
			final String stringValue = newValue.toString();
			ListPreference listPreference = (ListPreference) preference;
			final int index = listPreference.findIndexOfValue(stringValue);
			// findIndexOfValue gives -1 for a value not in the list, and the summary then becomes
			// the literal text "null".
			preference.setSummary(index >= 0 ? listPreference.getEntries()[index]
					: "null");
			listPreference.setValueIndex(index);
			// Every ListPreference is stored as the sync frequency here, whatever its key.
			WeatherSettings.saveSyncFrequency(activity.getContentResolver(),
					stringValue);
			// The service is started only after the new frequency has been saved.
			WeatherServiceLauncher.start(activity);
		} else if (preference instanceof WeatherLocationPreference) {
			final String code = newValue.toString();
			preference.setSummary(WeatherLocationPreference.getLocationName(
					activity.getApplicationContext(), code));
			WeatherSettings.saveLocation(activity.getContentResolver(),
					code);
		} else {
			// For all other preferences, set the summary to the value's
			// simple string representation.
			preference.setSummary(newValue.toString());
		}

		return true;
	}
}
