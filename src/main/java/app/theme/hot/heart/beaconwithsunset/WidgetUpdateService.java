/*
 * Started service that keeps the clock widgets current. onCreate listens for screen on and off and
 * for 12/24-hour changes, and starts the minute ticks, each routed to its own callback.
 * startUpdates and pauseUpdates switch only the ticks, and onDestroy releases all three monitors.
 */
package app.theme.hot.heart.beaconwithsunset;

import android.app.Service;
import android.content.*;
import android.os.IBinder;

import unnamed.*;

/** Redraws the clock each minute while the screen is on, and on 12/24-hour changes. */
public class WidgetUpdateService extends Service {
	private TriggerMonitor trigger;
	private StateMonitor screen;
	private PeriodMonitor period;

	@Override
	public void onCreate() {
		super.onCreate();
		trigger = new TriggerMonitor(this, new WidgetEnableCallback(this));
		screen = new StateMonitor(this, new WidgetUpdateCallback(this));
		period = new PeriodMonitor(this, new WidgetRefreshCallback(this));
		screen.register();
		period.register();
		startUpdates(this);
	}

	@Override
	public void onDestroy() {
		// TriggerMonitor tracks whether it is registered, so this works even while the ticks are
		// paused.
		trigger.unregister();
		screen.unregister();
		period.unregister();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Not bindable; it runs only as a started service.
		return null;
	}

	public static void startUpdates(WidgetUpdateService service) {
		service.trigger.register();
	}

	public static void pauseUpdates(WidgetUpdateService service) {
		service.trigger.unregister();
	}

	public static void refreshWidgets(Context ctx) {
		ThemeWidgetProvider.updateWidget(ctx);
	}

	public static void shutdown(Context ctx) {
		ctx.stopService(new Intent(ctx, WidgetUpdateService.class));
	}
}
