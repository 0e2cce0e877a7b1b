/*
 * Forwards a click on whatever view it is attached to into the prompt activity's action handler,
 * holding only that activity.
 */
package unnamed;

import android.view.View;

import app.theme.hot.heart.beaconwithsunset.PromptActivity;

public class ActionClickListener implements View.OnClickListener{

    final PromptActivity activity;
    public ActionClickListener(PromptActivity parent) {
        activity = parent;
    }

	@Override
	public void onClick(View v) {
		activity.onActionButtonClick();
	}
	
}
