/*
 * Frame that holds its content at child index 0 next to a spinner. pull detects a downward drag
 * that starts with the content at its top, then shows the spinner and runs the refresh callback,
 * which must be set before any pull. The spinner stays until setRefreshing(false) is called.
 */
package unnamed;

import android.content.Context;
import android.view.*;
import android.widget.*;

/** Starts a refresh when dragged down while its content is at the top; a spinner shows until it ends. */
public class PullRefreshLayout extends FrameLayout {
	private final ProgressBar spinner;
	private Runnable onRefresh;
	private boolean pulling;
	private float downY;

	public PullRefreshLayout(Context context) {
		super(context);
		spinner = new ProgressBar(context);
		spinner.setVisibility(GONE);
		addView(spinner);
	}

	public void setOnRefreshListener(Runnable onRefresh) {
		this.onRefresh = onRefresh;
	}

	public boolean isPullRefreshing() {
		return pulling;
	}

	public void setRefreshing(boolean refreshing) {
		pulling = refreshing;
		spinner.setVisibility(refreshing ? VISIBLE : GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return pull(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		pull(e);
		// Returning true keeps the rest of the gesture coming here after ACTION_DOWN.
		return true;
	}

	private boolean pull(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = e.getY();
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling && !getChildAt(0).canScrollVertically(-1)
				&& e.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			setRefreshing(true);
			onRefresh.run();
			return true;
		}
		return false;
	}
}
