package com.zalrorix.portals_package62.views;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalrorix.portals_package62.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseView {
	public View mainView = null;

	public void leaveView() {

	}

	/**
	 * 列表的一行：标题与右侧的日期（或地址）
	 */
	protected static Map<String, String> row(String title, String date) {
		Map<String, String> row = new HashMap<String, String>();
		row.put("title", title);
		row.put("date", date);
		return row;
	}

	/**
	 * 以title_date_row布局显示各行
	 */
	protected static void showRows(ListView list, List<Map<String, String>> rows) {
		list.setAdapter(new SimpleAdapter(list.getContext(), rows, R.layout.title_date_row,
				new String[] { "title", "date" }, new int[] { R.id.row_title, R.id.row_date }));
	}

}
