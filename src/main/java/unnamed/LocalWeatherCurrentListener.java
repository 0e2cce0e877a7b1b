/*
 * Handles current-weather results for the local weather widget. On success it sets SUCESSED,
 * stores the weather in the shared WeatherCache, then rebuilds the views and pushes them. On
 * either error it sets FAILED and rebuilds and pushes without touching the cache. buildViews
 * receives only the context, and the weather is saved before it is called.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.hot.heart.beaconwithsunset.LocalWeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class LocalWeatherCurrentListener implements
        WeatherClient.WeatherEventListener {

    final Context context;

    public LocalWeatherCurrentListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(CurrentWeather weather) {
        LocalWeatherWidgetProvider.setUpdateState(LocalWeatherWidgetProvider.UpdateState.SUCESSED);
        WeatherCache.getInstance(context).saveCurrentWeather(weather);
        final RemoteViews views = LocalWeatherWidgetProvider.buildViews(context);
        // On this path views are pushed only when buildViews returns non-null; the two error
        // callbacks push without that check.
        if (views != null)
            LocalWeatherWidgetProvider.pushViews(context, views);
    }

    @Override
    public void onWeatherError(WeatherLibException e) {
        LocalWeatherWidgetProvider.setUpdateState(LocalWeatherWidgetProvider.UpdateState.FAILED);
        final RemoteViews views = LocalWeatherWidgetProvider.buildViews(context);
        LocalWeatherWidgetProvider.pushViews(context, views);
    }

    @Override
    public void onConnectionError(Throwable e) {
        LocalWeatherWidgetProvider.setUpdateState(LocalWeatherWidgetProvider.UpdateState.FAILED);
        final RemoteViews views = LocalWeatherWidgetProvider.buildViews(context);
        LocalWeatherWidgetProvider.pushViews(context, views);
    }
}
