/*
 * Fetches and draws the weather for the stored location. A system update or the ACTION_SYNC alarm
 * leads to update, which searches the city on a new thread and hands the result to
 * WeatherCityListener. requestWeather asks WeatherLib for current conditions and the forecast.
 * buildViews renders what WeatherCache holds plus the update state, and pushViews sends the views
 * to every widget of one provider class. The package-private helpers take that class as a
 * parameter, so LocalWeatherWidgetProvider reuses them.
 */
package app.theme.hot.heart.beaconwithsunset;

import android.app.PendingIntent;
import android.appwidget.*;
import android.content.*;
import android.widget.RemoteViews;

import app.theme.R;
import unnamed.*;

import com.survivingwithandroid.weather.lib.*;
import com.survivingwithandroid.weather.lib.model.*;
import com.survivingwithandroid.weather.lib.provider.openweathermap.OpenweathermapProviderType;
import com.survivingwithandroid.weather.lib.request.WeatherRequest;

/** Weather of the stored location; WeatherLib calls run on threads of their own. */
public class WeatherWidgetProvider extends AppWidgetProvider {
	public static final String ACTION_SYNC = "app.theme.action.WEATHER_SYNC";

	public enum UpdateState {
		NONE, SUCESSED, FAILED
	}

	/**
	 * Volatile so that a state set on one thread is seen by the thread that builds the views.
	 */
	private static volatile UpdateState state = UpdateState.NONE;

	public static void setUpdateState(UpdateState updateState) {
		state = updateState;
	}

	public static void requestWeather(Context ctx, String cityId) {
		fetchWeather(ctx, cityId, new WeatherCurrentListener(ctx), new WeatherForecastListener(ctx));
	}

	public static RemoteViews buildViews(Context ctx) {
		return buildViews(ctx, WeatherWidgetProvider.class, state);
	}

	public static void pushViews(Context ctx, RemoteViews views) {
		pushViews(ctx, WeatherWidgetProvider.class, views);
	}

	@Override
	public void onReceive(Context ctx, Intent intent) {
		// The sync alarm refreshes both weather widgets; every other action keeps
		// AppWidgetProvider's dispatch to onUpdate and the rest.
		if (ACTION_SYNC.equals(intent.getAction()))
			WeatherUpdater.requestUpdate(ctx);
		else
			super.onReceive(ctx, intent);
	}

	@Override
	public void onUpdate(Context ctx, AppWidgetManager manager, int[] ids) {
		update(ctx);
	}

	public void update(Context ctx) {
		WeatherCityListener listener = new WeatherCityListener(ctx);
		background(() -> client(ctx).searchCity(WeatherSettings.getLocation(ctx.getContentResolver()), listener),
				listener);
	}

	interface Call {
		void run() throws Exception;
	}

	/**
	 * Network work cannot run on the main thread, so each call gets a new thread; an Exception
	 * there reaches the listener's onConnectionError on that same thread.
	 */
	static void background(Call call, WeatherClient.CityEventListener listener) {
		new Thread(() -> {
			try {
				call.run();
			} catch (Exception e) {
				listener.onConnectionError(e);
			}
		}).start();
	}

	/**
	 * Builds a new client on each call; a stored unit of "F" selects imperial units, and anything
	 * else keeps the config's default.
	 */
	static WeatherClient client(Context ctx) throws Exception {
		WeatherConfig config = new WeatherConfig();
		if ("F".equals(WeatherSettings.getTempUnit(ctx.getContentResolver())))
			config.unitSystem = WeatherConfig.UNIT_SYSTEM.I;
		return new WeatherClient.ClientBuilder().attach(ctx).httpClient(StandardHttpClient.class)
				.provider(new OpenweathermapProviderType()).config(config).build();
	}

	static void fetchWeather(Context ctx, String cityId, WeatherClient.WeatherEventListener current,
			WeatherClient.ForecastWeatherEventListener forecast) {
		// If building the client or issuing either request throws, only the forecast listener
		// hears of it.
		try {
			WeatherClient client = client(ctx);
			client.getCurrentCondition(new WeatherRequest(cityId), current);
			client.getForecastWeather(new WeatherRequest(cityId), forecast);
		} catch (Exception e) {
			forecast.onConnectionError(e);
		}
	}

	static void pushViews(Context ctx, Class<?> provider, RemoteViews views) {
		AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(ctx, provider)), views);
	}

	/** Null when no widget of the provider is placed. */
	static RemoteViews buildViews(Context ctx, Class<?> provider, UpdateState updateState) {
		if (AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, provider)).length == 0)
			return null;
		RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.weather_widget);
		String unit = "°" + WeatherSettings.getTempUnit(ctx.getContentResolver());
		CurrentWeather current = WeatherCache.getInstance(ctx).getCurrentWeather();
		if (current != null) {
			views.setTextViewText(R.id.city, current.weather.location.getCity());
			// Rounded to whole degrees with the unit appended: 63.6 with "F" gives "64°F".
			views.setTextViewText(R.id.temp, Math.round(current.weather.temperature.getTemp()) + unit);
			views.setTextViewText(R.id.condition, current.weather.currentCondition.getDescr());
		}
		WeatherForecast forecast = WeatherCache.getInstance(ctx).getForecast();
		if (forecast != null && !forecast.getForecast().isEmpty()) {
			// Only the first day is shown, as min / max: 54.2 and 69.7 in Fahrenheit read "54°F /
			// 70°F".
			DayForecast.ForecastTemp temp = forecast.getForecast(0).forecastTemp;
			views.setTextViewText(R.id.forecast, Math.round(temp.min) + unit + " / " + Math.round(temp.max) + unit);
		}
		// Written after the weather fields, so on failure it replaces the description while city
		// and temperature keep their cached values.
		if (updateState == UpdateState.FAILED)
			views.setTextViewText(R.id.condition, ctx.getString(R.string.update_failed));
		views.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(ctx, 0,
				new Intent(ctx, WeatherSettingsActivity.class), PendingIntent.FLAG_IMMUTABLE));
		return views;
	}
}
