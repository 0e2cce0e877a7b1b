/*
 * Shows an offer fetched from the promo URL. onCreate sends a Volley request with
 * PromoResponseListener, and the static setters store the package and the texts. Message 4 on the
 * main-thread handler then reveals the message and the button with whatever texts are stored by
 * then. The button opens the store page of the package stored at the moment it is clicked.
 */
package app.theme.hot.heart.beaconwithsunset;

import android.app.Activity;
import android.os.*;
import android.view.View;
import android.widget.TextView;

import app.theme.R;
import unnamed.*;

import com.android.volley.toolbox.*;

/** The promo service's offer: a message and a button to the package's store page. */
public class PromoActivity extends Activity {
	private String promoPackage, buttonText, messageText;
	private TextView message, button;

	/**
	 * Runs on the main thread, as view changes must; every message is consumed, but only what == 4
	 * changes anything.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
		if (msg.what == 4) {
			show(message, messageText);
			show(button, buttonText);
		}
		return true;
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promo);
		message = findViewById(R.id.message);
		button = findViewById(R.id.button);
		button.setOnClickListener(
				v -> startActivity(ThemeIntents.buildLaunchIntent(promoPackage, getString(R.string.app_name))));
		Volley.newRequestQueue(this).add(
				new JsonObjectRequest(getString(R.string.promo_url), new PromoResponseListener(this), null));
	}

	/**
	 * The only place here that makes the views visible; until then they keep the state the layout
	 * gives them.
	 */
	private static void show(TextView view, String text) {
		view.setText(text);
		view.setVisibility(View.VISIBLE);
	}

	public static void setPromoPackage(PromoActivity activity, String pkg) {
		activity.promoPackage = pkg;
	}

	public static String getPromoPackage(PromoActivity activity) {
		return activity.promoPackage;
	}

	public static void setButtonText(PromoActivity activity, String text) {
		activity.buttonText = text;
	}

	public static void setMessageText(PromoActivity activity, String text) {
		activity.messageText = text;
	}

	public static Handler getHandler(PromoActivity activity) {
		return activity.handler;
	}
}
