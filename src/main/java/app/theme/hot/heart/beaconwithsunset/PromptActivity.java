/*
 * Launcher screen. On first creation it adds the fragments for posts 101 and 102. Its store button
 * checks whether any activity resolves this app's store intent: if one does, it shows CustomDialog
 * with listener-wired buttons, and if none does, it shows a no-store alert.
 */
package app.theme.hot.heart.beaconwithsunset;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.theme.R;
import unnamed.*;

/** Launcher screen: store and uninstall buttons above the new and hot themes. */
public class PromptActivity extends Activity {
	private Intent launchIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prompt);
		findViewById(R.id.action).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.uninstall).setOnClickListener(new UninstallClickListener(this));
		// Skipped when restoring, since the fragment manager brings back the fragments it already
		// had.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(R.id.new_themes, PostFragmentFactory.createPostFragment(101))
					.add(R.id.hot_themes, PostFragmentFactory.createPostFragment(102)).commit();
		}
	}

	public void onActionButtonClick() {
		// Kept in a field because runDialogAction starts it later, so it is null until this method
		// has run.
		launchIntent = ThemeIntents.buildLaunchIntent(getPackageName(), getString(R.string.app_name));
		if (getPackageManager().resolveActivity(launchIntent, 0) != null) {
			CustomDialog dialog = new CustomDialog(this);
			dialog.show();
			dialog.findViewById(R.id.ok).setOnClickListener(new DialogCancelListener(this, dialog));
			dialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(this, dialog));
		} else {
			AlertDialog alert = new AlertDialog.Builder(this).setMessage(R.string.no_store)
					.setPositiveButton(android.R.string.ok, null).create();
			alert.show();
			// AlertDialog creates its buttons during show, so the listener can only be attached
			// afterwards.
			alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new AlertDismissListener(this, alert));
		}
	}

	public void runDialogAction() {
		startActivity(launchIntent);
	}

	public void uninstallPackage(String pkg) {
		startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
	}
}
