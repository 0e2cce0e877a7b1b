/*
 * Handles forecast results for the weather widget. Success caches the forecast, then sets
 * SUCESSED; either error sets FAILED. Each path then rebuilds the views from the context and
 * pushes them.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.hot.heart.beaconwithsunset.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class WeatherForecastListener implements
        WeatherClient.ForecastWeatherEventListener {

    final Context context;

    public WeatherForecastListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(WeatherForecast forecast) {
        // The cache is written before the state change, the opposite order to the current-weather
        // listener; both come before buildViews.
        WeatherCache.getInstance(context).saveForecast(forecast);
        WeatherWidgetProvider.setUpdateState(WeatherWidgetProvider.UpdateState.SUCESSED);
        final RemoteViews views = WeatherWidgetProvider.buildViews(context);
        // The views are pushed here without the null check the current-weather success path uses.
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
