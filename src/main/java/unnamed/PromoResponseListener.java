/*
 * Turns the JSON object from a Volley request into promo state on the activity. It stores the
 * package name, persists it through PromoStore, sets the button and message text, then posts an
 * empty message to the activity's handler.
 */
package unnamed;

import app.theme.hot.heart.beaconwithsunset.PromoActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public class PromoResponseListener implements Response.Listener<JSONObject> {

    final PromoActivity activity;
    public PromoResponseListener(PromoActivity parent) {
        activity = parent;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // getString throws when a key is missing, so a missing "pkg", "btn" or "txt" skips every
        // step after it, and the catch below swallows the error.
        try {
            PromoActivity.setPromoPackage(activity, response
                    .getString("pkg"));
            // The package is read back from the activity, so its setter has to run first.
            PromoStore
                    .savePackage(
                            activity.getApplicationContext(),
                            PromoActivity.getPromoPackage(activity));
            PromoActivity.setButtonText(activity, response
                    .getString("btn"));
            PromoActivity.setMessageText(activity, response
                    .getString("txt"));
            // Message 4 is sent only after all three fields have been set.
            PromoActivity.getHandler(activity).sendEmptyMessage(4);
        } catch (Exception e) {
            // do nothings
        }
    }
}
