/*
 * Handles current-weather results for the weather widget. Success sets SUCESSED, stores the
 * weather in the shared WeatherCache, then builds the views and pushes them. Either error sets
 * FAILED and rebuilds and pushes without touching the cache. buildViews takes only the context,
 * and the weather is stored before it runs.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.hot.heart.beaconwithsunset.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class WeatherCurrentListener implements
        WeatherClient.WeatherEventListener {

    final Context context;

    public WeatherCurrentListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(CurrentWeather weather) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.SUCESSED);
        WeatherCache.getInstance(context).saveCurrentWeather(weather);
        final RemoteViews views = WeatherWidgetProvider.buildViews(context);
        // Only this success path checks for null views before pushing; the error callbacks push
        // what buildViews returns.
        if (views != null)
            WeatherWidgetProvider.pushViews(context, views);
    }

    @Override
    public void onWeatherError(WeatherLibException e) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        final RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.pushViews(context, views);
    }

    @Override
    public void onConnectionError(Throwable e) {
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.FAILED);
        final RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.pushViews(context, views);
    }
}
