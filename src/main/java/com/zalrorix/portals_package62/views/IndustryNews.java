/*
 * Builds the news page: a row of category tabs, a one-line notice that rotates through the
 * advisement titles, and the news list. loadView inflates once and, when given an entity, fill
 * rebuilds the tabs, picks the default category and restarts the rotation. chooseCategory
 * highlights one tab and lists only the news whose category id matches it. Rotation runs on a
 * Timer whose task posts turnAdvisement to the main thread, and cancelTimer must be called when
 * the page goes away to stop it.
 */
package com.zalrorix.portals_package62.views;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.entity.industrynews.AdvisementItem;
import com.zalrorix.portals_package62.entity.industrynews.CategoryItem;
import com.zalrorix.portals_package62.entity.industrynews.InformationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * 资讯页面：分类行（选中一类即列出该类资讯）、轮换的通告行与资讯列表
 */
public class IndustryNews extends BaseView {
	/**
	 * 通告轮换的间隔（毫秒）；测试可改短
	 */
	static long turnMillis = 3000;

	private PortalsActivity activity;
	private LinearLayout categoryRow;
	private TextView advisementLine;
	private ListView newsList;
	private com.zalrorix.portals_package62.entity.industrynews.IndustryNews entity;
	/**
	 * Index of the notice now shown; fill resets it to 0 and each turn advances it modulo the list
	 * size.
	 */
	private int advisementIndex;
	/**
	 * Its thread is a daemon; its task only posts the turn to the main thread.
	 */
	private Timer timer;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Runs on the main thread because view text may only be changed there; checking the timer
	 * makes a turn that was queued just before cancelTimer do nothing.
	 */
	private final Runnable turnAdvisement = new Runnable() {
		@Override
		public void run() {
			Vector<AdvisementItem> ads = entity.getAdvisementList();
			if (timer != null && ads.size() > 0) {
				// With 3 notices the index goes 0, 1, 2, 0, and so on.
				advisementIndex = (advisementIndex + 1) % ads.size();
				advisementLine.setText(ads.get(advisementIndex).getTitle());
			}
		}
	};

	public IndustryNews(PortalsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 布局只载入一次；entity不为null时以它填充，为null时原样返回已建好的页面
	 */
	public BaseView loadView(com.zalrorix.portals_package62.entity.industrynews.IndustryNews entity) {
		if (mainView == null) {
			mainView = activity.getLayoutInflater().inflate(R.layout.industry_news, null);
			categoryRow = (LinearLayout) mainView.findViewById(R.id.news_categories);
			advisementLine = (TextView) mainView.findViewById(R.id.news_advisement);
			newsList = (ListView) mainView.findViewById(R.id.news_list);
		}
		if (entity != null) {
			this.entity = entity;
			fill();
		}
		return this;
	}

	private void fill() {
		// Old tabs are removed first so that reloading with a new entity does not add a second
		// set.
		categoryRow.removeAllViews();
		Vector<CategoryItem> categories = entity.getCategoryList();
		for (int i = 0; i < categories.size(); i++) {
			// The loop index is copied into a final local so each click listener keeps its own
			// tab's position.
			final int index = i;
			TextView tab = new TextView(activity);
			tab.setText(categories.get(i).getTitle());
			tab.setPadding(24, 12, 24, 12);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					chooseCategory(index);
				}
			});
			categoryRow.addView(tab);
		}
		int chosen = 0;
		// An out-of-range number falls back to 0 as well, e.g. "5" with 3 categories selects the
		// first tab.
		try {
			chosen = Integer.parseInt(entity.getDefaultIndex());
		} catch (NumberFormatException e) {
			// 没有或不是数字时选第一类
		}
		chooseCategory(chosen >= 0 && chosen < categories.size() ? chosen : 0);

		// Any timer from an earlier fill is stopped before a new one may start, so reloading never
		// leaves two rotations running.
		cancelTimer();
		Vector<AdvisementItem> ads = entity.getAdvisementList();
		advisementIndex = 0;
		advisementLine.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
		advisementLine.setText(ads.isEmpty() ? "" : ads.get(0).getTitle());
		// A timer starts only with two or more notices; a single notice stays fixed and none hides
		// the line. The first turn comes after turnMillis, then another every turnMillis.
		if (ads.size() > 1) {
			timer = new Timer(true);
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					mainHandler.post(turnAdvisement);
				}
			}, turnMillis, turnMillis);
		}
	}

	/**
	 * 高亮第index类并列出它的资讯；没有分类时列出全部资讯
	 */
	private void chooseCategory(int index) {
		Vector<CategoryItem> categories = entity.getCategoryList();
		// Tabs are recoloured by child position, which matches category order because fill adds
		// one tab per category in order.
		for (int i = 0; i < categoryRow.getChildCount(); i++) {
			TextView tab = (TextView) categoryRow.getChildAt(i);
			if (i == index) {
				tab.setBackgroundResource(R.drawable.tab_itembg);
				tab.setTextColor(activity.getResources().getColor(R.color.white));
			} else {
				tab.setBackgroundColor(0);
				tab.setTextColor(activity.getResources().getColor(R.color.btncolor));
			}
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (InformationItem item : entity.getInfo_list()) {
			// With no categories the filter is skipped and every news item is listed, which also
			// keeps categories.get(index) from being called on an empty list.
			if (categories.isEmpty() || item.getCategoryId().equals(categories.get(index).getId())) {
				rows.add(row(item.getTitle(), item.getDate()));
			}
		}
		showRows(newsList, rows);
	}

	/**
	 * 停止通告轮换（PortalsActivity在onDestroy中调用）
	 */
	public void cancelTimer() {
		// Clearing the field also makes any turn already posted skip its update.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
