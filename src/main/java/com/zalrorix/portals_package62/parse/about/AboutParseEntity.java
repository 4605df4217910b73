package com.zalrorix.portals_package62.parse.about;

import com.zalrorix.framework.entity.BaseEntity;

import java.util.List;

public class AboutParseEntity extends BaseEntity {
	public String getLogoUrl() {
		return "";
	}

	public List<AboutNameValue> getNameValueList() {
		return null;
	}
}
