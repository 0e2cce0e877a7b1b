/*
 * Forwards ACTION_TIME_TICK, sent once a minute, to its listener. The registered flag makes
 * repeated register or unregister calls do nothing, and unregister never asks the system to drop a
 * receiver it does not hold.
 */
package unnamed;

import android.content.*;

/** Calls its listener on every minute tick while registered. */
public class TriggerMonitor {
	public interface Listener {
		void onTriggered();
	}

	private final Context context;
	private final BroadcastReceiver receiver;
	private boolean registered;

	public TriggerMonitor(Context context, final Listener listener) {
		this.context = context;
		receiver = new BroadcastReceiver() {
			public void onReceive(Context c, Intent intent) {
				listener.onTriggered();
			}
		};
	}

	public void register() {
		if (!registered)
			context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
		registered = true;
	}

	public void unregister() {
		if (registered)
			context.unregisterReceiver(receiver);
		registered = false;
	}
}
