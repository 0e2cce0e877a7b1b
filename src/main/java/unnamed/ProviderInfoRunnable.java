/*
 * Redraws the theme widgets for the context held in a WidgetInfo, then schedules the next update,
 * in that order.
 */
package unnamed;

import app.theme.hot.heart.beaconwithsunset.ThemeWidgetProvider;

public class ProviderInfoRunnable implements Runnable {

    final ThemeWidgetProvider.WidgetInfo info;
    public ProviderInfoRunnable(ThemeWidgetProvider.WidgetInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        ThemeWidgetProvider.updateWidget(info.context);
        ThemeWidgetProvider.scheduleUpdate(info.context);
    }

}
