/*
 * On click, this listener reads a package name from a string resource and asks the prompt activity
 * to uninstall that package.
 */
package unnamed;

import android.view.View;

import app.theme.R;
import app.theme.hot.heart.beaconwithsunset.PromptActivity;

public class UninstallClickListener implements View.OnClickListener{

    final PromptActivity activity;
    public UninstallClickListener(PromptActivity parent) {
        activity = parent;
    }

	@Override
	public void onClick(View v) {
		String pkg = activity.getResources().getString(R.string.intrnal_uninstall_QQ_q_key);
		activity.uninstallPackage(pkg);
		
	}
	
}
