/*
 * Robolectric tests that drive the screens, widgets and clock service end to end. Each test routes
 * HTTP through a shared local server via the JVM proxy properties, and that server's replies fix
 * the expected names and temperatures. Results from WeatherLib or Volley threads arrive through
 * the main looper, so waitFor polls while running it.
 */
package unnamed;

import static android.appwidget.AppWidgetManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.*;
import android.content.Intent;
import android.content.pm.*;
import android.location.*;
import android.os.Looper;
import android.preference.Preference;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import app.theme.R;
import app.theme.hot.heart.beaconwithsunset.*;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static StandInServer server;
	Application app = RuntimeEnvironment.getApplication();
	ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

	@Before
	public void proxyToStandIn() throws Exception {
		// Created once for the class; the proxy port is set before each test because one test
		// points it at port 1.
		if (server == null)
			server = new StandInServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
	}

	@After
	public void removeLastClock() {
		// Delivers APPWIDGET_DISABLED, which AppWidgetProvider hands to onDisabled, so
		// WidgetCounter is counted down after every test.
		new ThemeWidgetProvider().onReceive(app, new Intent(ACTION_APPWIDGET_DISABLED));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Runs the main looper, then sleeps 25 ms, for up to 200 rounds (about 5 seconds) before
		// the final assertion.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++, Thread.sleep(25))
			idle();
		assertTrue(done.getAsBoolean());
	}

	void set(String key, String value) {
		Settings.System.putString(app.getContentResolver(), key, value);
	}

	ShadowAlarmManager.ScheduledAlarm alarm() {
		return shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getAction() + " " + next.getData();
	}

	View widget(Class<? extends AppWidgetProvider> provider, int layout) {
		return widgets.getViewFor(widgets.createWidget(provider, layout));
	}

	@Test
	public void promptDialog() {
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		// Lets the store intent resolve, so the action button takes the CustomDialog path.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				ThemeIntents.buildLaunchIntent("app.theme", app.getString(R.string.app_name)), store);
		// Uses a fresh activity per button: both buttons close the dialog and finish the activity,
		// but only ok starts the store intent for this app.
		for (int button : new int[] {R.id.ok, R.id.cancel}) {
			var activity = Robolectric.setupActivity(PromptActivity.class);
			activity.findViewById(R.id.action).performClick();
			var dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(button).performClick();
			assertTrue(dialog instanceof CustomDialog && !dialog.isShowing() && activity.isFinishing());
			assertEquals(button == R.id.ok, "android.intent.action.VIEW market://details?id=app.theme&referrer=Beacon%20with%20Sunset"
					.equals(started(activity)));
		}
	}

	@Test
	public void promptAlertWithoutStoreAndUninstall() {
		var activity = Robolectric.setupActivity(PromptActivity.class);
		activity.findViewById(R.id.uninstall).performClick();
		assertEquals("android.intent.action.DELETE package:app.theme", started(activity));
		// With no store registered, the action button shows the alert instead, and its OK finishes
		// the activity without starting anything.
		activity.findViewById(R.id.action).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing() && activity.isFinishing());
		assertNull(started(activity));
	}

	@Test
	public void themeListsPageOpenAndReloadOnAPull() throws Exception {
		var fragments = Robolectric.setupActivity(PromptActivity.class).getFragmentManager();
		var fresh = (BaseThemeFragment) fragments.findFragmentById(R.id.new_themes);
		var hot = (BaseThemeFragment) fragments.findFragmentById(R.id.hot_themes);
		// Waits for both fragments' first pages; the post 101 list is expected to hold 4 themes.
		waitFor(() -> fresh.themes != null && fresh.themes.size() == 4 && hot.themes != null);
		assertEquals("Hot Heart", hot.themes.get(0).name);
		// The load at creation shows no toast; only the pull below does.
		assertNull(ShadowToast.getLatestToast());
		// Child 0 of the refresh layout is the ListView, and its child 0 is the first row, with 3
		// cells.
		var row = (ViewGroup) ((ViewGroup) fresh.refreshLayout.getChildAt(0)).getChildAt(0);
		assertEquals(3, row.getChildCount());
		row.getChildAt(0).performClick();
		// Clicking a cell clears its new flag and opens that theme's store page.
		assertEquals(0, fresh.themes.get(0).getNewFlag());
		assertTrue(started(fresh.activity).contains("?id=app.theme.sunset&referrer="));
		// y 10 with action 0 is ACTION_DOWN and y 200 with action 2 is ACTION_MOVE: a 190 px drag
		// from the top starts a reload.
		for (int y : new int[] {10, 200})
			fresh.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, y, y > 10 ? 2 : 0, 50, y, 0));
		waitFor(() -> !fresh.refreshLayout.isPullRefreshing());
		assertEquals(app.getString(R.string.loading_new_theme_list), ShadowToast.getTextOfLatestToast());
	}

	@Test(expected = IllegalArgumentException.class)
	public void themeListOfAnOtherPost() {
		PostFragmentFactory.createPostFragment(103);
	}

	@Test
	public void settings() {
		var activity = Robolectric.buildActivity(WeatherSettingsActivity.class,
				new Intent().putExtra(EXTRA_APPWIDGET_ID, 7)).setup().get();
		Preference sync = activity.findPreference("sync_frequency"), location = activity.findPreference("location");
		// With no stored frequency the value is "60", whose entry reads "1 hour".
		assertEquals("1 hour", sync.getSummary());
		sync.getOnPreferenceChangeListener().onPreferenceChange(sync, "30");
		location.getOnPreferenceChangeListener().onPreferenceChange(location, "Rome,IT");
		// 30 minutes gives a repeating alarm of 30 × 60,000 = 1,800,000 ms, and "Rome,IT" is
		// summarised as "Rome".
		assertEquals("30 minutes Rome 1800000", sync.getSummary() + " " + location.getSummary() + " " + alarm().interval);
		for (String unit : new String[] {"F", "C"}) {
			// List position 2 is the unit preference; each click flips the stored unit, from "C"
			// to "F" and back.
			activity.getListView().performItemClick(null, 2, 0);
			assertEquals(unit, Settings.System.getString(app.getContentResolver(), "temp_unit"));
		}
		assertEquals(R.drawable.temp_unit_c, shadowOf(activity.findPreference("temp_unit").getIcon()).getCreatedFromResId());
		assertEquals("Rome,IT", Settings.System.getString(app.getContentResolver(), "location"));
		// Confirming returns RESULT_OK with the widget ID the activity was started with.
		activity.findViewById(R.id.confirm).performClick();
		assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(EXTRA_APPWIDGET_ID, 0));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void settingsAutomaticLocationAndNoWidgetId() {
		var activity = Robolectric.setupActivity(WeatherSettingsActivity.class);
		// Sent by the app itself, so the not-exported receiver gets it; only the summary changes.
		app.sendBroadcast(new Intent("set_automatic_value").putExtra("value", "Paris"));
		idle();
		assertEquals("Paris", activity.findPreference("location").getSummary());
		activity.findViewById(R.id.confirm).performClick();
		assertEquals(INVALID_APPWIDGET_ID, shadowOf(activity).getResultIntent().getIntExtra(EXTRA_APPWIDGET_ID, 0));
	}

	@Test
	public void weatherWidget() throws Exception {
		set("location", "Rome,IT");
		set("temp_unit", "F");
		View widget = widget(WeatherWidgetProvider.class, R.layout.weather_widget);
		// Placing the widget triggers the first fetch, in Fahrenheit for Rome.
		waitFor(() -> text(widget, R.id.forecast).equals("54°F / 70°F"));
		assertEquals("Rome 64°F clear sky", text(widget, R.id.city) + " " + text(widget, R.id.temp) + " "
				+ text(widget, R.id.condition));
		set("location", "London");
		set("temp_unit", "C");
		WeatherServiceLauncher.start(app);
		// Firing the sync alarm by hand makes WeatherUpdater fetch again, now for London in
		// Celsius.
		alarm().operation.send();
		waitFor(() -> text(widget, R.id.temp).equals("9°C"));
	}

	@Test
	public void weatherWidgetFailureAndLocalWidget() throws Exception {
		set("location", "");
		// Location permission and a GPS fix let the local widget search by position.
		shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
		var locations = shadowOf(app.getSystemService(LocationManager.class));
		var here = new Location("gps");
		here.setLatitude(52.4);
		here.setLongitude(13.2);
		locations.setProviderEnabled("gps", true);
		locations.simulateLocation(here);
		View weather = widget(WeatherWidgetProvider.class, R.layout.weather_widget);
		// An empty stored location makes the stored-location widget show the failure text.
		waitFor(() -> text(weather, R.id.condition).equals("Update failed"));
		View local = widget(LocalWeatherWidgetProvider.class, R.layout.weather_widget);
		waitFor(() -> text(local, R.id.city).equals("Berlin"));
		// The two providers keep separate states, so the local one shows a description while the
		// other still shows the failure.
		assertEquals("overcast clouds Update failed", text(local, R.id.condition) + " " + text(weather, R.id.condition));
	}

	@Test
	public void promo() throws Exception {
		var activity = Robolectric.setupActivity(PromoActivity.class);
		View screen = activity.getWindow().getDecorView(), button = screen.findViewById(R.id.button);
		waitFor(() -> button.getVisibility() == View.VISIBLE);
		// The texts come from the promo reply, and the button opens the store page of the promoted
		// package.
		assertEquals("Get it: New theme", text(screen, R.id.button) + ": " + text(screen, R.id.message));
		button.performClick();
		assertTrue(started(activity).contains("?id=app.theme.hot.heart&referrer="));
	}

	@Test
	public void promoUnreachableOrLackingAField() throws Exception {
		// Port 1 makes the real request fail, so only the listener call below can change the
		// views.
		System.setProperty("http.proxyPort", "1");
		var activity = Robolectric.setupActivity(PromoActivity.class);
		// A reply with only "pkg" and "btn" must leave both views hidden.
		new PromoResponseListener(activity).onResponse(new JSONObject("{\"pkg\":\"app.theme.x\",\"btn\":\"Get\"}"));
		Thread.sleep(300);
		idle();
		assertEquals(View.GONE, activity.findViewById(R.id.button).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.message).getVisibility());
	}

	TextView clock() {
		set(Settings.System.TIME_12_24, "24");
		TextView time = widget(ThemeWidgetProvider.class, R.layout.theme_widget).findViewById(R.id.time);
		idle();
		return time;
	}

	boolean redrawn(TextView time, String broadcast) {
		// Cleared first, so any text afterwards shows the broadcast caused a redraw.
		time.setText("");
		app.sendBroadcast(new Intent(broadcast));
		idle();
		return time.getText().length() > 0;
	}

	@Test
	public void clockWidget() {
		assertTrue(clock().getText().toString().matches("\\d\\d:\\d\\d"));
		assertTrue(shadowOf(app).getNextStartedService().getComponent().getClassName().endsWith("WidgetUpdateService"));
		// The redraw alarm is set for the start of the next minute; the delta of 0 requires an
		// exact multiple of 60,000 ms.
		assertEquals(System.currentTimeMillis() / 60000 + 1, alarm().triggerAtTime / 60000.0, 0);
		removeLastClock();
		// Disabling the last clock stops the service again.
		assertTrue(shadowOf(app).getNextStoppedService().getComponent().getClassName().endsWith("WidgetUpdateService"));
	}

	@Test
	public void clockServiceFollowsScreenTicksAnd12Or24Hours() {
		TextView time = clock();
		// Runs onCreate, which registers the tick, screen and 12/24-hour monitors.
		Robolectric.setupService(WidgetUpdateService.class);
		assertTrue(redrawn(time, Intent.ACTION_TIME_TICK));
		// Screen off does not redraw and stops later ticks from redrawing; screen on redraws at
		// once.
		assertFalse(redrawn(time, Intent.ACTION_SCREEN_OFF));
		assertFalse(redrawn(time, Intent.ACTION_TIME_TICK));
		assertTrue(redrawn(time, Intent.ACTION_SCREEN_ON));
		set(Settings.System.TIME_12_24, "12");
		idle();
		// Setting TIME_12_24 to "12" reaches PeriodMonitor and redraws the time in the "h:mm a"
		// form.
		assertTrue(time.getText().toString().matches("\\d{1,2}:\\d\\d [AP]M"));
	}

}
