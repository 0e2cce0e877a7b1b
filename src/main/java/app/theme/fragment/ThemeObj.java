/*
 * Parses one page of the theme service's JSON into ThemeData entries, kept in array order. Each
 * entry needs "pkg" and "name", or the whole page fails with JSONException. "new" is optional and
 * reads as 0 when absent, and cancelFlag clears it in memory only.
 */
package app.theme.fragment;

import org.json.*;

import java.util.*;

/** One page of the theme service: {"themes":[{"pkg","name","new"}]}. */
public class ThemeObj {
	public final List<ThemeData> themes = new ArrayList<>();

	public ThemeObj(JSONObject json) throws JSONException {
		JSONArray list = json.getJSONArray("themes");
		for (int i = 0; i < list.length(); i++)
			themes.add(new ThemeData(list.getJSONObject(i)));
	}

	public static class ThemeData {
		public final String packageName;
		public final String name;
		private int newFlag;

		ThemeData(JSONObject json) throws JSONException {
			packageName = json.getString("pkg");
			name = json.getString("name");
			newFlag = json.optInt("new");
		}

		public int getNewFlag() {
			return newFlag;
		}

		public void cancelFlag() {
			newFlag = 0;
		}
	}
}
