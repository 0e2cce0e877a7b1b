/*
 * Takes the result of a city lookup for the local weather widget. A non-empty list marks the
 * update SUCESSED and starts a weather request for the first city's id. A null or empty list
 * rebuilds the widget views from the context and pushes them. A library error or a connection
 * error first sets FAILED and then rebuilds and pushes the same way.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.hot.heart.beaconwithsunset.LocalWeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public final class LocalWeatherCityListener implements WeatherClient.CityEventListener {

    final Context context;

    public LocalWeatherCityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // SUCESSED is set even for a null or empty list, so that branch rebuilds the views after a
        // success state, not FAILED.
        LocalWeatherWidgetProvider.setUpdateState(LocalWeatherWidgetProvider.UpdateState.SUCESSED);
        if(cities!=null && cities.size()>0) {
            // Only the first match is used: with three cities returned, weather is requested for
            // element 0 alone.
            LocalWeatherWidgetProvider.requestWeather(context, cities.get(0).getId());
        } else { // no city found;
            RemoteViews views = LocalWeatherWidgetProvider.buildViews(context);
            LocalWeatherWidgetProvider.pushViews(context, views);
        }
    }
    @Override
    public void onWeatherError(WeatherLibException e) {
        // The state is changed before buildViews, so the views are built after FAILED is set.
        LocalWeatherWidgetProvider.setUpdateState(LocalWeatherWidgetProvider.UpdateState.FAILED);
        RemoteViews views = LocalWeatherWidgetProvider.buildViews(context);
        LocalWeatherWidgetProvider.pushViews(context, views);
    }

    @Override
    public void onConnectionError(Throwable e) {
        LocalWeatherWidgetProvider.setUpdateState(LocalWeatherWidgetProvider.UpdateState.FAILED);
        RemoteViews views = LocalWeatherWidgetProvider.buildViews(context);
        LocalWeatherWidgetProvider.pushViews(context, views);
    }

}
