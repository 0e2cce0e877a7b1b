/*
 * Lays a flat theme list out in rows of a fixed column count. Each row is a weighted LinearLayout
 * of cells showing the name, plus the new mark when the flag is 1. Clicks go to the listener with
 * the cell's theme. Each cell also gets a pre-draw listener carrying its index, and
 * onCompleteRendering calls onLastRendered only for the final index.
 */
package unnamed;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import java.util.List;

/** Rows of {@code columns} themes; each drawn cell reports itself, and the last theme asks for more. */
public class ThemeAdapter extends BaseAdapter implements ItemRenderer {
	public interface Listener {
		void onThemeClick(View v, ThemeObj.ThemeData data);

		void onLastRendered();
	}

	final Activity activity;
	final List<ThemeObj.ThemeData> themes;
	final int columns;
	final Listener listener;

	public ThemeAdapter(Activity activity, List<ThemeObj.ThemeData> themes, int columns, Listener listener) {
		this.activity = activity;
		this.themes = themes;
		this.columns = columns;
		this.listener = listener;
	}

	public int getCount() {
		// Rounds up: 4 themes in 3 columns give (4 + 2) / 3 = 2 rows; columns must be positive, or
		// this divides by zero.
		return (themes.size() + columns - 1) / columns;
	}

	public Object getItem(int row) {
		return row;
	}

	public long getItemId(int row) {
		return row;
	}

	public View getView(int row, View convertView, ViewGroup parent) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setWeightSum(columns);
		// In that example, row 1 covers index 3 up to min(4, 6), so it holds one cell.
		for (int i = row * columns; i < Math.min(themes.size(), (row + 1) * columns); i++) {
			final ThemeObj.ThemeData data = themes.get(i);
			View cell = activity.getLayoutInflater().inflate(R.layout.theme_item, layout, false);
			Item item = new Item(cell);
			item.name.setText(data.name);
			item.mark.setVisibility(data.getNewFlag() == 1 ? View.VISIBLE : View.GONE);
			cell.setOnClickListener(v -> listener.onThemeClick(v, data));
			cell.getViewTreeObserver().addOnPreDrawListener(new ViewPreDrawListener(this, cell, item, i, data));
			layout.addView(cell);
		}
		return layout;
	}

	public void onCompleteRendering(Item item, int position, Object data) {
		// An empty list never matches, since no position equals -1.
		if (position == themes.size() - 1)
			listener.onLastRendered();
	}
}
