/*
 * Counts clicks in the private "theme_tracker" preferences; each getInstance wraps the same file
 * anew, and recordClick writes the stored count plus one.
 */
package unnamed;

import android.content.*;

public class ThemeTracker {
	private final SharedPreferences prefs;

	private ThemeTracker(Context context) {
		prefs = context.getSharedPreferences("theme_tracker", Context.MODE_PRIVATE);
	}

	public static ThemeTracker getInstance(Context context) {
		return new ThemeTracker(context);
	}

	public void recordClick() {
		prefs.edit().putInt("clicks", prefs.getInt("clicks", 0) + 1).apply();
	}
}
