/*
 * Shows the opportunity page as a list of rows. loadView inflates the layout only on its first
 * call and, when given an entity, rebuilds the opportunity_list rows from the entity's items in
 * order, one title-and-date row per item, which are handed to showRows for display.
 */
package com.zalrorix.portals_package62.views;

import android.widget.ListView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.entity.opportunity.OpportunityItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商机页面：商机的标题与日期
 */
public class Opportunity extends BaseView {
	private PortalsActivity activity;

	public Opportunity(PortalsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 布局只载入一次；entity不为null时以它填充，为null时原样返回已建好的页面
	 */
	public BaseView loadView(com.zalrorix.portals_package62.entity.opportunity.Opportunity entity) {
		if (mainView == null) {
			mainView = activity.getLayoutInflater().inflate(R.layout.opportunity, null);
		}
		if (entity != null) {
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (OpportunityItem item : entity.getItemList()) {
				rows.add(row(item.getTitle(), item.getDate()));
			}
			showRows((ListView) mainView.findViewById(R.id.opportunity_list), rows);
		}
		return this;
	}
}
