/*
 * When the trigger monitor fires, refreshes the widgets through the update service it was created
 * with.
 */
package unnamed;

import app.theme.hot.heart.beaconwithsunset.WidgetUpdateService;

public class WidgetEnableCallback implements TriggerMonitor.Listener{

    final WidgetUpdateService service;
    public WidgetEnableCallback(WidgetUpdateService parent) {
        service = parent;
    }

	@Override
	public void onTriggered() {
		WidgetUpdateService.refreshWidgets(service);
	}

}
