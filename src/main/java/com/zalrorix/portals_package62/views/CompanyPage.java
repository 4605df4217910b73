package com.zalrorix.portals_package62.views;

import com.zalrorix.portals_package62.PortalsActivity;

public class CompanyPage extends BaseView {
	public CompanyPage(PortalsActivity activity) {
	}

	public BaseView loadView(com.zalrorix.portals_package62.parse.yellow1_2.YellowPageListEntity entity) {
		return this;
	}
}
