/*
 * Completes the widget settings screen. On click it returns RESULT_OK with the widget id read from
 * the settings activity, asks the application for a weather update, and finishes.
 */
package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import app.theme.hot.heart.beaconwithsunset.WeatherSettingsActivity;

public class ConfirmClickListener implements View.OnClickListener {

	final WeatherSettingsActivity activity;
	
	public ConfirmClickListener(WeatherSettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if(WeatherSettingsActivity.getAppWidgetId(activity) != AppWidgetManager.INVALID_APPWIDGET_ID) {
		}

        // Make sure we pass back the original appWidgetId
        Intent resultValue = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
        		WeatherSettingsActivity.getAppWidgetId(activity));
        // The id extra is sent as read, even when it equals INVALID_APPWIDGET_ID.
        activity.setResult(Activity.RESULT_OK, resultValue);
        WeatherUpdater.requestUpdate(activity.getApplication());
        // setResult runs before finish, so the result is set when the activity ends.
        activity.finish();
	}

}
