/*
 * Yellow-page version of the company list: it uses the company_page layout and, on top of the
 * shared row click, wires the prod_category button to load the top level of product categories.
 */
package com.zalrorix.portals_package62.views;

import android.view.View;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;

/**
 * 黄页：企业列表，另有按钮打开顶级产品分类
 */
public class CompanyPage extends CompanyListView {
	public CompanyPage(PortalsActivity activity) {
		super(activity, R.layout.company_page);
	}

	@Override
	protected void initView() {
		super.initView();
		mainView.findViewById(R.id.prod_category).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 顶级分类的上级id为0
				activity.netWork_prodCateList("0");
			}
		});
	}
}
