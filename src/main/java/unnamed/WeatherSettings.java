/*
 * Stores the weather preferences as strings in Settings.System under "sync_frequency", "location"
 * and "temp_unit", where the settings screen, the widgets and the alarm launcher all read them.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public class WeatherSettings {
	public static void saveSyncFrequency(ContentResolver cr, String minutes) {
		Settings.System.putString(cr, "sync_frequency", minutes);
	}

	public static void saveLocation(ContentResolver cr, String code) {
		Settings.System.putString(cr, "location", code);
	}

	public static void saveTempUnit(ContentResolver cr, String unit) {
		Settings.System.putString(cr, "temp_unit", unit);
	}

	public static String getSyncFrequency(ContentResolver cr) {
		return get(cr, "sync_frequency", "60");
	}

	public static String getLocation(ContentResolver cr) {
		return get(cr, "location", "");
	}

	public static String getTempUnit(ContentResolver cr) {
		return get(cr, "temp_unit", "C");
	}

	/**
	 * A missing entry reads as its default (sync "60" minutes, an empty location, unit "C"), so
	 * the getters never return null.
	 */
	private static String get(ContentResolver cr, String key, String def) {
		String value = Settings.System.getString(cr, key);
		return value == null ? def : value;
	}
}
