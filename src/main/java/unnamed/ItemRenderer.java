package unnamed;

import android.view.View;
import android.widget.TextView;

import app.theme.R;

/** Draws items and is told when each has been drawn. */
public interface ItemRenderer {
	class Item {
		public final TextView name;
		public final TextView mark;

		public Item(View cell) {
			name = cell.findViewById(R.id.name);
			mark = cell.findViewById(R.id.mark);
		}
	}

	void onCompleteRendering(Item item, int position, Object data);
}
