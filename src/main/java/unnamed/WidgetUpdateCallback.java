/*
 * Starts or pauses widget updates when StateMonitor reports a change in registration.
 */
package unnamed;

import app.theme.hot.heart.beaconwithsunset.WidgetUpdateService;

public class WidgetUpdateCallback implements StateMonitor.Listener{

    final WidgetUpdateService service;
    public WidgetUpdateCallback(WidgetUpdateService parent) {
        service = parent;
    }

	@Override
	public void onStateChanged(boolean registered) {
		if(registered){
			// When registered, updates start and the widgets are refreshed right away; when
			// unregistered, updates are only paused.
			WidgetUpdateService.startUpdates(service);
			WidgetUpdateService.refreshWidgets(service);
		} else {
			WidgetUpdateService.pauseUpdates(service);
		}
	}

}
