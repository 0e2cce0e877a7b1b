/*
 * Keeps a process-wide count of enabled widgets and stops the widget update service once the count
 * drops to zero or below.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import app.theme.hot.heart.beaconwithsunset.WidgetUpdateService;

public class WidgetCounter {
	
	private static int enabledCount = 0;
	
	public static void widgetEnabled(Context context){
		enabledCount++;
		Log.i("UQcIService", "onWidgetEnabled count: "+enabledCount);
	}
	
	public static void widgetDisabled(Context context){
		enabledCount--;
		Log.i("UQcIService", "onWidgetDisabled count: "+enabledCount);
		// The count is clamped: an extra disable call that takes it from 0 to -1 resets it to 0
		// and shuts the service down again.
		if(enabledCount<=0){
			enabledCount = 0;
			WidgetUpdateService.shutdown(context);
		}
	}

}
