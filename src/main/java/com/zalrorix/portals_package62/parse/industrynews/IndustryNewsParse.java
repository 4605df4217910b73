package com.zalrorix.portals_package62.parse.industrynews;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

public class IndustryNewsParse extends AbstractBaseParser {
	public IndustryNewsParse(String portalId, String sectionId, String count) {
	}

	@Override
	protected BaseEntity parse(Element root) {
		return null;
	}
}
