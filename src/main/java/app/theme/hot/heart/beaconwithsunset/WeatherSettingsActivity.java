/*
 * Configuration screen of the weather widgets. It fills the preferences from WeatherSettings and
 * routes their changes and clicks to listeners, which call back through the static accessors. The
 * temperature unit is read once into a field that the unit listener reads and replaces.
 * getAppWidgetId gives the widget the screen was opened for, and a receiver for
 * "set_automatic_value" lives from onCreate until onDestroy.
 */
package app.theme.hot.heart.beaconwithsunset;

import android.appwidget.AppWidgetManager;
import android.content.*;
import android.os.Bundle;
import android.preference.*;
import android.provider.Settings;

import app.theme.R;
import app.theme.weather.pref.WeatherLocationPreference;
import unnamed.*;

/** Configure screen of the weather widgets. */
public class WeatherSettingsActivity extends PreferenceActivity {
	private String tempUnit;
	private SettingsChangeReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Until a listener sets another result, leaving the screen reports cancelled, and the
		// widget host then does not add the widget.
		setResult(RESULT_CANCELED);
		setContentView(R.layout.weather_settings);
		addPreferencesFromResource(R.xml.weather_prefs);
		ContentResolver cr = getContentResolver();
		tempUnit = WeatherSettings.getTempUnit(cr);
		PreferenceChangeListener changeListener = new PreferenceChangeListener(this);
		ListPreference sync = (ListPreference) findPreference("sync_frequency");
		sync.setValue(WeatherSettings.getSyncFrequency(cr));
		sync.setSummary(sync.getEntry());
		sync.setOnPreferenceChangeListener(changeListener);
		Preference location = findPreference("location");
		location.setSummary(WeatherLocationPreference.getLocationName(this, WeatherSettings.getLocation(cr)));
		location.setOnPreferenceChangeListener(changeListener);
		Preference unit = findPreference("temp_unit");
		// Any stored value other than "C" shows the Fahrenheit icon.
		unit.setIcon("C".equals(tempUnit) ? R.drawable.temp_unit_c : R.drawable.temp_unit_f);
		unit.setOnPreferenceClickListener(new TempUnitPreferenceListener(this));
		findPreference("update_now").setOnPreferenceClickListener(new ToastPreferenceListener(this));
		findPreference("settings").setOnPreferenceClickListener(new SettingsPreferenceListener(this));
		findViewById(R.id.confirm).setOnClickListener(new ConfirmClickListener(this));
		receiver = new SettingsChangeReceiver(this);
		// Not exported, so only broadcasts from this app reach it; onDestroy must unregister it,
		// or the activity leaks the receiver.
		registerReceiver(receiver, new IntentFilter("set_automatic_value"), RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Returns INVALID_APPWIDGET_ID when the activity was not started for a widget.
	 */
	public static int getAppWidgetId(WeatherSettingsActivity activity) {
		return activity.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID);
	}

	public static String getTempUnit(WeatherSettingsActivity activity) {
		return activity.tempUnit;
	}

	public static void setTempUnit(WeatherSettingsActivity activity, String unit) {
		activity.tempUnit = unit;
	}

	/**
	 * Changes only the summary shown; nothing is stored here.
	 */
	public static void applyAutomaticValue(WeatherSettingsActivity activity, String value) {
		activity.findPreference("location").setSummary(value);
	}

	public static void handleSettingsClick(WeatherSettingsActivity activity) {
		activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}
