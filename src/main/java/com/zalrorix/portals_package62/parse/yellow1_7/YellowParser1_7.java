package com.zalrorix.portals_package62.parse.yellow1_7;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

public class YellowParser1_7 extends AbstractBaseParser {
	public YellowParser1_7(String portalId, String enterpriseId) {
	}

	@Override
	protected BaseEntity parse(Element root) {
		return null;
	}
}
