/*
 * Process-wide holder for the latest current weather and forecast. Both are null until first
 * saved, and the context passed to getInstance is ignored. The volatile fields let values saved on
 * a worker thread be seen on the main thread.
 */
package unnamed;

import android.content.Context;

import com.survivingwithandroid.weather.lib.model.*;

/** The last weather and forecast fetched; one per process. */
public class WeatherCache {
	private static final WeatherCache instance = new WeatherCache();
	private volatile CurrentWeather current;
	private volatile WeatherForecast forecast;

	public static WeatherCache getInstance(Context context) {
		return instance;
	}

	public void saveCurrentWeather(CurrentWeather weather) {
		current = weather;
	}

	public void saveForecast(WeatherForecast weatherForecast) {
		forecast = weatherForecast;
	}

	public CurrentWeather getCurrentWeather() {
		return current;
	}

	public WeatherForecast getForecast() {
		return forecast;
	}
}
