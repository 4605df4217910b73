package com.zalrorix.portals_package62.parse.yellow1_2;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

public class YellowParse1_2 extends AbstractBaseParser {
	public YellowParse1_2(String portalId, String sectionId, String count) {
	}

	@Override
	protected BaseEntity parse(Element root) {
		return null;
	}
}
