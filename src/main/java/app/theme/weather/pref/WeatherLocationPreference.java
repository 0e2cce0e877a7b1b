/*
 * Edit-text preference for the weather location. getLocationName turns a stored code into the name
 * shown: "Rome,IT" becomes "Rome", and " London " becomes "London".
 */
package app.theme.weather.pref;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/** The weather location, typed as "City" or "City,CC". */
public class WeatherLocationPreference extends EditTextPreference {
	public WeatherLocationPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static String getLocationName(Context context, String code) {
		int comma = code.indexOf(',');
		return (comma < 0 ? code : code.substring(0, comma)).trim();
	}
}
