/*
 * When the bound view is clicked, this listener closes a platform AlertDialog and then finishes
 * the prompt activity that owns it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import app.theme.hot.heart.beaconwithsunset.PromptActivity;

public class AlertDismissListener implements View.OnClickListener{
	
	final PromptActivity activity;
	final AlertDialog dialog;

    public AlertDismissListener(PromptActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before finish, so it is no longer showing while its activity is
		// being finished.
		dialog.dismiss();
		activity.finish();
	}
	
}
