/*
 * Requests opportunities for a portal section, with count, type and keyword filters. It builds one
 * title-and-date item per direct item child, in document order.
 */
package com.zalrorix.portals_package62.parse.opportunity;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;
import com.zalrorix.portals_package62.entity.opportunity.Opportunity;
import com.zalrorix.portals_package62.entity.opportunity.OpportunityItem;

import org.w3c.dom.Element;

/**
 * 商机栏目：至多count条商机。type（供应、求购）与keyword为空时不筛选
 */
public class OpportunityParse extends AbstractBaseParser {
	public OpportunityParse(String portalId, String sectionId, String count, String type, String keyword) {
		addParam("method", "opportunity");
		addParam("portalId", portalId);
		addParam("sectionId", sectionId);
		addParam("count", count);
		// addParam sends a null type or keyword as an empty string, so passing null sends the same
		// request as passing an empty filter.
		addParam("type", type);
		addParam("keyword", keyword);
	}

	@Override
	protected BaseEntity parse(Element root) {
		Opportunity opp = new Opportunity();
		for (Element e : children(root, "item")) {
			opp.getItemList().add(new OpportunityItem(e.getAttribute("title"), e.getAttribute("date")));
		}
		return opp;
	}
}
