/*
 * Carries the companies of one section as a Vector; the getter hands out the live field, so
 * parsers fill it and views read it through the same list.
 */
package com.zalrorix.portals_package62.parse.yellow1_2;

import com.zalrorix.framework.entity.BaseEntity;

import java.util.Vector;

/**
 * 栏目下的企业列表（黄页、展厅）
 */
public class YellowPageListEntity extends BaseEntity {
	private Vector<YellowPageItem> companyList = new Vector<YellowPageItem>();

	public Vector<YellowPageItem> getCompanyList() {
		return companyList;
	}
}
