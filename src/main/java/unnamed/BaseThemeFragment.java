/*
 * Lists one post's themes page by page in a ListView inside PullRefreshLayout. Page 0 loads when
 * the view is created and on each pull. onLastRendered, the adapter hook for the last theme, loads
 * the next page unless a load is running or the end was reached. ThemeObj parses each reply: page
 * 0 replaces the list, later pages append, and an empty later page marks the end.
 */
package unnamed;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.ListView;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.*;

import org.json.*;

import java.util.List;

/** The themes of one post, loaded page by page; a pull reloads the first page. */
public abstract class BaseThemeFragment extends Fragment implements ThemeAdapter.Listener {
	protected Activity activity;
	protected List<ThemeObj.ThemeData> themes;
	protected int pageIndex;
	protected ThemeAdapter adapter;
	PullRefreshLayout refreshLayout;
	private ListView list;
	private RequestQueue queue;
	private boolean loading, lastPage;

	protected final ThemeAdapter.Listener itemListener = this;

	/**
	 * The class needs a no-argument constructor; reflection failures surface as
	 * IllegalArgumentException.
	 */
	public static BaseThemeFragment newInstance(Class<? extends BaseThemeFragment> fc, int postId) {
		try {
			BaseThemeFragment fragment = fc.getDeclaredConstructor().newInstance();
			Bundle args = new Bundle();
			args.putInt("post", postId);
			fragment.setArguments(args);
			return fragment;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		attachActivity(activity);
	}

	public void attachActivity(Activity activity) {
		this.activity = activity;
	}

	protected abstract void initAdapter();

	public abstract void onThemeClick(View v, ThemeObj.ThemeData data);

	public void onLastRendered() {
		if (!loading && !lastPage)
			load(pageIndex + 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		list = new ListView(activity);
		refreshLayout = new PullRefreshLayout(activity);
		// Index 0 puts the list before the spinner, where PullRefreshLayout looks for its content.
		refreshLayout.addView(list, 0);
		refreshLayout.setOnRefreshListener(() -> load(0));
		load(0);
		return refreshLayout;
	}

	void load(final int page) {
		loading = true;
		if (queue == null)
			queue = Volley.newRequestQueue(activity);
		String url = getResourceString(R.string.themes_url) + "?post=" + getArguments().getInt("post")
				+ "&page=" + page;
		// Volley runs both callbacks on the main thread. A failed page leaves pageIndex unchanged,
		// so the next onLastRendered asks for the same page again.
		queue.add(new JsonObjectRequest(url, response -> onPage(page, response), error -> {
			loading = false;
			refreshLayout.setRefreshing(false);
		}));
	}

	private void onPage(int page, JSONObject response) {
		loading = false;
		List<ThemeObj.ThemeData> data;
		try {
			data = new ThemeObj(response).themes;
		} catch (JSONException e) {
			return;
		}
		if (page == 0) {
			// A new list object replaces the old one, so an adapter that holds the old list must
			// be rebuilt through refreshList to show it.
			themes = data;
			lastPage = false;
			new Handler(Looper.getMainLooper()).post(new RefreshToastRunnable(this));
		} else if (data.isEmpty()) {
			lastPage = true;
		} else {
			// Later pages extend the same list, so notifying the adapter is enough.
			themes.addAll(data);
			pageIndex = page;
			adapter.notifyDataSetChanged();
		}
	}

	void refreshList() {
		initAdapter();
		list.setAdapter(adapter);
	}

	protected void startIntent(Intent i) {
		startActivity(i);
	}

	protected Context getHostContext() {
		return activity;
	}

	String getResourceString(int id) {
		return activity.getString(id);
	}
}
