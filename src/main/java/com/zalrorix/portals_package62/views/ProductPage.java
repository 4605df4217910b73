/*
 * Shows one level of product categories and lets the user drill down: clicking a row asks the
 * activity to load the categories under that row's id, and the reply comes back through loadView,
 * which replaces both the names shown and cateList. The back button returns to the yellow-page
 * company list. The layout and listeners are set up only on the first loadView.
 */
package com.zalrorix.portals_package62.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalrorix.portals_package62.PortalsActivity;
import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.parse.prod_category.ProductCateEntity;
import com.zalrorix.portals_package62.parse.prod_category.ProductCateItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 产品分类页：点击分类加载其下一级，返回回到黄页企业列表
 */
public class ProductPage extends BaseView {
	private PortalsActivity activity = null;
	private ListView prodListView = null;
	private Vector<ProductCateItem> cateList = new Vector<ProductCateItem>();

	public ProductPage(PortalsActivity activity) {
		this.activity = activity;
	}

	public BaseView loadView(ProductCateEntity entity) {
		if (mainView == null) {
			mainView = activity.getLayoutInflater().inflate(R.layout.product_page, null);
			initView();
		}
		if (entity != null) {
			// cateList is replaced together with the adapter so a click position maps to an item
			// of the level now shown.
			cateList = entity.getCateList();
			List<String> names = new ArrayList<String>();
			for (ProductCateItem item : cateList) {
				names.add(item.getName());
			}
			prodListView.setAdapter(new ArrayAdapter<String>(activity,
					android.R.layout.simple_list_item_1, names));
		}
		return this;
	}

	private void initView() {
		mainView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.showCompanyView();
			}
		});
		prodListView = (ListView) mainView.findViewById(R.id.prod_list);
		prodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				activity.netWork_prodCateList(cateList.get(position).getId());
			}
		});
	}
}
