package com.zalrorix.portals_package62.views;

import com.zalrorix.portals_package62.PortalsActivity;

public class IndustryNews extends BaseView {
	public IndustryNews(PortalsActivity activity) {
	}

	public BaseView loadView(com.zalrorix.portals_package62.entity.industrynews.IndustryNews entity) {
		return this;
	}

	public void cancelTimer() {
	}
}
