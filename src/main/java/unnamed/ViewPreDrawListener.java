/*
 * One-shot pre-draw hook that tells an ItemRenderer an item view is about to draw. It passes back
 * the item, position and data it captured when it was created.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final View view;
	final ItemRenderer.Item item;
	final int position;
	final Object data;
	final ItemRenderer owner;
	
	ViewPreDrawListener(ItemRenderer owner, View v, ItemRenderer.Item item, int pos, Object data) {
		view = v;
		this.item = item;
		position = pos;
		this.data = data;
		this.owner = owner;
	}

	public boolean onPreDraw() {
		// It removes itself first, so it fires only once; returning true lets the frame go on to
		// draw.
		view.getViewTreeObserver().removeOnPreDrawListener(this);
		owner.onCompleteRendering(item, position, data);
		return true;
	}
}
