/*
 * Handles forecast results for the local weather widget. On success it caches the forecast and
 * then sets SUCESSED; on either error it sets FAILED. Every path ends by rebuilding the views from
 * the context and pushing them.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.hot.heart.beaconwithsunset.LocalWeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class LocalWeatherForecastListener implements
        WeatherClient.ForecastWeatherEventListener {

    final Context context;

    public LocalWeatherForecastListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(WeatherForecast forecast) {
        // The cache write comes before the state change here, the reverse of the current-weather
        // listener; both still precede buildViews.
        WeatherCache.getInstance(context).saveForecast(forecast);
        LocalWeatherWidgetProvider.setUpdateState(LocalWeatherWidgetProvider.UpdateState.SUCESSED);
        final RemoteViews views = LocalWeatherWidgetProvider.buildViews(context);
        // Unlike the current-weather success path, the built views are pushed with no null check.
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
