/*
 * Dialog whose content is the custom_dialog layout from construction on.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import app.theme.R;

public class CustomDialog extends Dialog {
	public CustomDialog(Context context) {
		super(context);
		setContentView(R.layout.custom_dialog);
	}
}
