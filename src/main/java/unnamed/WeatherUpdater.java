/*
 * Starts a refresh of both the stored-location and the device-location weather widgets, each on
 * its own thread.
 */
package unnamed;

import android.content.Context;

import app.theme.hot.heart.beaconwithsunset.*;

public class WeatherUpdater {
	public static void requestUpdate(Context context) {
		new WeatherWidgetProvider().update(context);
		new LocalWeatherWidgetProvider().update(context);
	}
}
