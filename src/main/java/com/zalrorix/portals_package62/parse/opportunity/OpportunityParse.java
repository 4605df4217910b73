package com.zalrorix.portals_package62.parse.opportunity;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

public class OpportunityParse extends AbstractBaseParser {
	public OpportunityParse(String portalId, String sectionId, String count, String a, String b) {
	}

	@Override
	protected BaseEntity parse(Element root) {
		return null;
	}
}
