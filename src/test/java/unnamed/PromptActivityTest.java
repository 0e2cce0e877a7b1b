package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;

import app.theme.R;
import app.theme.hot.heart.beaconwithsunset.PromptActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PromptActivityTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@Test
	public void storeDialogOkOpensTheStoreAndCancelOnlyCloses() {
		Application app = RuntimeEnvironment.getApplication();
		Intent store = ThemeIntents.buildLaunchIntent("app.theme", app.getString(R.string.app_name));
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.store";
		info.activityInfo.name = "Store";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, info);

		PromptActivity activity = Robolectric.setupActivity(PromptActivity.class);
		activity.findViewById(R.id.action).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CustomDialog && dialog.isShowing());
		dialog.findViewById(R.id.ok).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
		assertTrue(store.filterEquals(shadowOf(activity).getNextStartedActivity()));

		activity = Robolectric.setupActivity(PromptActivity.class);
		activity.findViewById(R.id.action).performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void withoutStoreAnAlertClosesTheScreenAndUninstallAsksToDeleteThisApp() {
		PromptActivity activity = Robolectric.setupActivity(PromptActivity.class);
		activity.findViewById(R.id.uninstall).performClick();
		Intent delete = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals("package:app.theme", delete.getDataString());

		activity.findViewById(R.id.action).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(alert.isShowing());
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

}
