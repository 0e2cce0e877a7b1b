/*
 * Schedules a repeating ACTION_SYNC broadcast to WeatherWidgetProvider, first firing one interval
 * from now. The stored frequency is in minutes, so "60" gives 3,600,000 ms, and a non-numeric
 * value throws NumberFormatException. Calling this again replaces the alarm, since the
 * PendingIntent is the same.
 */
package unnamed;

import android.app.*;
import android.content.*;
import android.os.SystemClock;

import app.theme.hot.heart.beaconwithsunset.WeatherWidgetProvider;

/** (Re)sets the repeating weather alarm at the stored sync frequency, in minutes. */
public class WeatherServiceLauncher {
	public static void start(Context context) {
		long interval = Long.parseLong(WeatherSettings.getSyncFrequency(context.getContentResolver())) * 60000L;
		Intent intent = new Intent(context, WeatherWidgetProvider.class).setAction(WeatherWidgetProvider.ACTION_SYNC);
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(
				AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval, pending);
	}
}
