/*
 * Refreshes the widgets through the update service on each period change; the period value passed
 * in is not used.
 */
package unnamed;

import app.theme.hot.heart.beaconwithsunset.WidgetUpdateService;

public class WidgetRefreshCallback implements PeriodMonitor.Listener{

    final WidgetUpdateService service;
    public WidgetRefreshCallback(WidgetUpdateService parent) {
        service = parent;
    }

	@Override
	public void onPeriodChanged(int period) {
		WidgetUpdateService.refreshWidgets(service);
		
	}

}
