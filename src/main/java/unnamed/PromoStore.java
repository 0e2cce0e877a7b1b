/*
 * Saves the promo package under "package" in the private "promo" preferences.
 */
package unnamed;

import android.content.Context;

public class PromoStore {
	public static void savePackage(Context context, String pkg) {
		context.getSharedPreferences("promo", Context.MODE_PRIVATE).edit().putString("package", pkg).apply();
	}
}
