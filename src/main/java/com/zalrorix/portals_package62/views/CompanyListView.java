/*
 * Shows a company list shared by the yellow-page and exhibition pages, with each subclass passing
 * in its layout id. loadView inflates the layout once and wires the row click, then fills rows
 * whenever it is given an entity. Clicking a row asks the activity to fetch that company's
 * introduction, using the id of the item at that position. The list kept in companyList must stay
 * in step with the rows shown so that positions map to the right company.
 */
package com.zalrorix.portals_package62.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.parse.yellow1_2.YellowPageItem;
import com.zalrorix.portals_package62.parse.yellow1_2.YellowPageListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 黄页与展厅共用的企业列表页，点击企业联网1-7获取企业介绍
 */
public class CompanyListView extends BaseView {
	protected PortalsActivity activity = null;
	private int layoutId;
	private ListView companyListView = null;
	private Vector<YellowPageItem> companyList = new Vector<YellowPageItem>();

	public CompanyListView(PortalsActivity activity, int layoutId) {
		this.activity = activity;
		this.layoutId = layoutId;
	}

	/**
	 * 只加载一次布局；entity为null时返回已建好的页面
	 */
	public BaseView loadView(YellowPageListEntity entity) {
		if (mainView == null) {
			mainView = activity.getLayoutInflater().inflate(layoutId, null);
			initView();
		}
		if (entity != null) {
			setList(entity.getCompanyList());
		}
		return this;
	}

	protected void initView() {
		companyListView = (ListView) mainView.findViewById(R.id.company_list);
		companyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				activity.netWork1_7(Constants.companyId, companyList.get(position).getId());
			}
		});
	}

	// 每行显示企业名称与地址
	private void setList(Vector<YellowPageItem> list) {
		// The field is replaced before the rows are built, so a click resolves its position
		// against the same list that produced the rows.
		companyList = list;
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (YellowPageItem item : list) {
			rows.add(row(item.getName(), item.getAddress()));
		}
		showRows(companyListView, rows);
	}
}
