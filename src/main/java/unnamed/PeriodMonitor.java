/*
 * Watches the Settings.System TIME_12_24 entry between register and unregister. It reports 12 when
 * the entry reads "12", and 24 otherwise, including when it is unset.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.*;
import android.provider.Settings;

/** Reports 12 or 24 hours whenever Settings.System TIME_12_24 changes. */
public class PeriodMonitor {
	public interface Listener {
		void onPeriodChanged(int period);
	}

	private final Context context;
	private final ContentObserver observer;

	public PeriodMonitor(final Context context, final Listener listener) {
		this.context = context;
		// Uses a main-looper handler, so onPeriodChanged runs on the main thread.
		observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
			public void onChange(boolean selfChange) {
				String value = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
				listener.onPeriodChanged("12".equals(value) ? 12 : 24);
			}
		};
	}

	public void register() {
		context.getContentResolver().registerContentObserver(
				Settings.System.getUriFor(Settings.System.TIME_12_24), false, observer);
	}

	public void unregister() {
		context.getContentResolver().unregisterContentObserver(observer);
	}
}
