/*
 * Asks for the companies of one section and turns each item element of the reply into a
 * YellowPageItem, keeping reply order. The constructor only records the request parameters; parse
 * maps the id, title and address attributes, with the title becoming the company name.
 */
package com.zalrorix.portals_package62.parse.yellow1_2;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

/**
 * 联网1-2：获取栏目下的企业列表，count为空时取全部
 */
public class YellowParse1_2 extends AbstractBaseParser {
	public YellowParse1_2(String portalId, String sectionId, String count) {
		addParam("method", "companyList");
		addParam("portalId", portalId);
		addParam("sectionId", sectionId);
		addParam("count", count);
	}

	@Override
	protected BaseEntity parse(Element root) {
		YellowPageListEntity entity = new YellowPageListEntity();
		for (Element e : children(root, "item")) {
			entity.getCompanyList().add(new YellowPageItem(e.getAttribute("id"),
					e.getAttribute("title"), e.getAttribute("address")));
		}
		return entity;
	}
}
