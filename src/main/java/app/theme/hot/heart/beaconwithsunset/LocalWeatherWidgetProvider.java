/*
 * Runs the same weather pipeline as WeatherWidgetProvider, but finds the city from the device's
 * location. It keeps its own update state and listeners, and its static helpers tie the shared
 * code to this class's widgets only.
 */
package app.theme.hot.heart.beaconwithsunset;

import android.content.Context;
import android.widget.RemoteViews;

import unnamed.*;

import com.survivingwithandroid.weather.lib.WeatherClient;

/** Weather where the device is, with a state of its own. */
public class LocalWeatherWidgetProvider extends WeatherWidgetProvider {
	private static volatile UpdateState state = UpdateState.NONE;

	public static void setUpdateState(UpdateState updateState) {
		state = updateState;
	}

	public static void requestWeather(Context ctx, String cityId) {
		fetchWeather(ctx, cityId, new LocalWeatherCurrentListener(ctx), new LocalWeatherForecastListener(ctx));
	}

	public static RemoteViews buildViews(Context ctx) {
		return buildViews(ctx, LocalWeatherWidgetProvider.class, state);
	}

	public static void pushViews(Context ctx, RemoteViews views) {
		pushViews(ctx, LocalWeatherWidgetProvider.class, views);
	}

	/**
	 * The inherited onUpdate calls this override, so system updates and WeatherUpdater both search
	 * by location.
	 */
	@Override
	public void update(Context ctx) {
		LocalWeatherCityListener listener = new LocalWeatherCityListener(ctx);
		background(() -> client(ctx).searchCityByLocation(WeatherClient.createDefaultCriteria(), listener), listener);
	}
}
