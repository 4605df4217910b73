package com.zalrorix.portals_package62.views;

import com.zalrorix.portals_package62.PortalsActivity;

public class ProductPage extends BaseView {
	public ProductPage(PortalsActivity activity) {
	}

	public BaseView loadView(com.zalrorix.portals_package62.parse.prod_category.ProductCateEntity entity) {
		return this;
	}
}
