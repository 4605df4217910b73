/*
 * Result of the opportunity parser: items in reply order, in a vector that callers fill in place.
 */
package com.zalrorix.portals_package62.entity.opportunity;

import com.zalrorix.framework.entity.BaseEntity;

import java.util.Vector;

/**
 * 商机列表
 */
public class Opportunity extends BaseEntity {
	private Vector<OpportunityItem> itemList = new Vector<OpportunityItem>();

	public Vector<OpportunityItem> getItemList() {
		return itemList;
	}
}
