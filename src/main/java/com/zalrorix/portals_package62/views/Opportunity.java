package com.zalrorix.portals_package62.views;

import com.zalrorix.portals_package62.PortalsActivity;

public class Opportunity extends BaseView {
	public Opportunity(PortalsActivity activity) {
	}

	public BaseView loadView(com.zalrorix.portals_package62.entity.opportunity.Opportunity entity) {
		return this;
	}
}
