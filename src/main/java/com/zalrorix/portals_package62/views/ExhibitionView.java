/*
 * Exhibition version of the company list, differing from the base only in inflating the exhibition
 * layout.
 */
package com.zalrorix.portals_package62.views;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;

/**
 * 展厅：展厅栏目的企业列表
 */
public class ExhibitionView extends CompanyListView {
	public ExhibitionView(PortalsActivity activity) {
		super(activity, R.layout.exhibition);
	}
}
