/*
 * On click, this listener closes a CustomDialog and finishes the prompt activity, without the
 * runDialogAction call that DialogCancelListener makes.
 */
package unnamed;

import android.view.View;

import app.theme.hot.heart.beaconwithsunset.PromptActivity;

public class DialogDismissListener implements View.OnClickListener{
	
	final PromptActivity activity;
	final CustomDialog dialog;

    public DialogDismissListener(PromptActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
	
}
