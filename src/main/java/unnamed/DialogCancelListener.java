/*
 * On click, this listener dismisses a CustomDialog, runs the prompt activity's dialog action and
 * then finishes that activity.
 */
package unnamed;

import android.view.View;

import app.theme.hot.heart.beaconwithsunset.PromptActivity;

public class DialogCancelListener implements View.OnClickListener{
	
	final PromptActivity activity;
	final CustomDialog dialog;

    public DialogCancelListener(PromptActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The action runs after the dismiss but before finish, while the activity is still
		// running.
		activity.runDialogAction();
		activity.finish();
	}
	
}
