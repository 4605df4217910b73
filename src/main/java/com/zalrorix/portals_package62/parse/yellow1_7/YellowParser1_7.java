/*
 * Asks for one company's introduction by its id and builds an EnterpriseIntro from the reply.
 */
package com.zalrorix.portals_package62.parse.yellow1_7;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

/**
 * 联网1-7：获取一个企业的介绍与联系方式
 */
public class YellowParser1_7 extends AbstractBaseParser {
	public YellowParser1_7(String portalId, String enterpriseId) {
		addParam("method", "companyIntro");
		addParam("portalId", portalId);
		addParam("enterpriseId", enterpriseId);
	}

	@Override
	protected BaseEntity parse(Element root) {
		// Only the first item element is read; the name comes from its title attribute, and the
		// other six fields come from the text of its named child elements.
		Element e = children(root, "item").get(0);
		EnterpriseIntro intro = new EnterpriseIntro();
		intro.setName(e.getAttribute("title"));
		intro.setIntroduction(text(e, "introduction"));
		intro.setTel(text(e, "tel"));
		intro.setFax(text(e, "fax"));
		intro.setEmail(text(e, "email"));
		intro.setWebsite(text(e, "website"));
		intro.setAddress(text(e, "address"));
		return intro;
	}
}
