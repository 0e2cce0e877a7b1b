/*
 * Draws the clock widget and keeps its updater running. The first widget placed counts in through
 * WidgetCounter and starts WidgetUpdateService, and the last one removed counts out. System
 * updates post ProviderInfoRunnable to the main thread. updateWidget renders time and date once
 * and pushes the same views to every clock widget, and scheduleUpdate sets an alarm for the next
 * whole minute.
 */
package app.theme.hot.heart.beaconwithsunset;

import android.app.*;
import android.appwidget.*;
import android.content.*;
import android.os.*;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import app.theme.R;
import unnamed.*;

import java.util.Date;

/** Clock widget: time and date, redrawn each minute. */
public class ThemeWidgetProvider extends AppWidgetProvider {
	public static class WidgetInfo {
		public final Context context;

		public WidgetInfo(Context context) {
			this.context = context;
		}
	}

	@Override
	public void onUpdate(Context ctx, AppWidgetManager manager, int[] ids) {
		new Handler(Looper.getMainLooper()).post(new ProviderInfoRunnable(new WidgetInfo(ctx)));
	}

	@Override
	public void onEnabled(Context ctx) {
		WidgetCounter.widgetEnabled(ctx);
		ctx.startService(new Intent(ctx, WidgetUpdateService.class));
	}

	@Override
	public void onDisabled(Context ctx) {
		WidgetCounter.widgetDisabled(ctx);
	}

	public static void updateWidget(Context ctx) {
		RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.theme_widget);
		Date now = new Date();
		// In 24-hour mode 9:05 in the morning reads "09:05"; otherwise it reads "9:05 AM".
		views.setTextViewText(R.id.time, DateFormat.format(DateFormat.is24HourFormat(ctx) ? "HH:mm" : "h:mm a", now));
		views.setTextViewText(R.id.date, DateFormat.format("EEE, MMM d", now));
		WeatherWidgetProvider.pushViews(ctx, ThemeWidgetProvider.class, views);
	}

	/** An alarm at the next minute updates the widgets again. */
	public static void scheduleUpdate(Context ctx) {
		Intent intent = new Intent(ctx, ThemeWidgetProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, ThemeWidgetProvider.class)));
		// Rounds down to the current minute and adds one: at 125,000 ms this gives 180,000, and at
		// exactly 120,000 it also gives 180,000, so the alarm is never set for the present moment.
		long nextMinute = (System.currentTimeMillis() / 60000 + 1) * 60000;
		((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, nextMinute,
				PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
	}
}
