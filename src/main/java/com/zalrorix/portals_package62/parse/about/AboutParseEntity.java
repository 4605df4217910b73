/*
 * Result for the about page: a logo address that defaults to empty, and the rows in reply order.
 * The parser appends rows to the live list returned by getNameValueList.
 */
package com.zalrorix.portals_package62.parse.about;

import com.zalrorix.framework.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们：logo地址与各行名称内容
 */
public class AboutParseEntity extends BaseEntity {
	private String logoUrl = "";
	private List<AboutNameValue> nameValueList = new ArrayList<AboutNameValue>();

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public List<AboutNameValue> getNameValueList() {
		return nameValueList;
	}
}
