/*
 * Requests the about page for the configured company id. The logo comes from a root attribute, and
 * each direct item child gives one row from its title and value attributes.
 */
package com.zalrorix.portals_package62.parse.about;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;
import com.zalrorix.portals_package62.constants.Constants;

import org.w3c.dom.Element;

/**
 * 获取门户的关于我们
 */
public class AboutParse extends AbstractBaseParser {
	public AboutParse() {
		addParam("method", "about");
		addParam("portalId", Constants.companyId);
	}

	@Override
	protected BaseEntity parse(Element root) {
		AboutParseEntity entity = new AboutParseEntity();
		// getAttribute returns an empty string for a missing attribute, so absent fields never
		// become null.
		entity.setLogoUrl(root.getAttribute("logo"));
		for (Element e : children(root, "item")) {
			entity.getNameValueList().add(new AboutNameValue(e.getAttribute("title"), e.getAttribute("value")));
		}
		return entity;
	}
}
