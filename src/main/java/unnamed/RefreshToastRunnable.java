/*
 * Runs once a theme list refresh is done. It redraws the fragment's list and, if the refresh came
 * from a pull gesture, stops the refresh indicator and shows a short toast near the top.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import app.theme.R;

class RefreshToastRunnable implements Runnable{
	final BaseThemeFragment fragment;
	
	RefreshToastRunnable(BaseThemeFragment owner) {
		fragment = owner;
	}

	@Override
	public void run() {
		fragment.refreshList();
		
		if (fragment.refreshLayout.isPullRefreshing()) {
			fragment.refreshLayout.setRefreshing(false);
			// The toast is shown only while the activity is present and not finishing.
			if (fragment.activity != null && !fragment.activity.isFinishing()) {
				Toast toast = Toast.makeText(fragment.activity,
						fragment.getResourceString(R.string.loading_new_theme_list), Toast.LENGTH_SHORT);
				// The toast sits 250 pixels below the top edge.
				toast.setGravity(Gravity.TOP, 0, 250);
				toast.show();
			}
		}
	}		
}
