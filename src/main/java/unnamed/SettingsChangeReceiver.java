/*
 * Listens for the "set_automatic_value" broadcast and hands its "value" string extra to the
 * settings activity it was built with. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.hot.heart.beaconwithsunset.WeatherSettingsActivity;

public class SettingsChangeReceiver extends BroadcastReceiver {

	final WeatherSettingsActivity activity;
	
	public SettingsChangeReceiver(WeatherSettingsActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if("set_automatic_value".equals(intent.getAction())){
			// getStringExtra returns null when the extra is absent, and that null is passed on as
			// is.
			String value = intent.getStringExtra("value");
			WeatherSettingsActivity.applyAutomaticValue(activity, value);
		}
	}

}
