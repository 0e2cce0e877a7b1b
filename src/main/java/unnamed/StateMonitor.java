/*
 * Forwards screen broadcasts to its listener between register and unregister. The flag is true
 * only for ACTION_SCREEN_ON, so screen off, the only other action registered, gives false.
 */
package unnamed;

import android.content.*;

/** Tells its listener when the screen goes on (true) or off (false). */
public class StateMonitor {
	public interface Listener {
		void onStateChanged(boolean registered);
	}

	private final Context context;
	private final BroadcastReceiver receiver;

	public StateMonitor(Context context, final Listener listener) {
		this.context = context;
		receiver = new BroadcastReceiver() {
			public void onReceive(Context c, Intent intent) {
				listener.onStateChanged(Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
			}
		};
	}

	public void register() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// Screen on and off broadcasts reach only receivers registered in code.
		context.registerReceiver(receiver, filter);
	}

	public void unregister() {
		context.unregisterReceiver(receiver);
	}
}
