package com.zalrorix.portals_package62.parse.about;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

public class AboutParse extends AbstractBaseParser {
	public AboutParse() {
	}

	@Override
	protected BaseEntity parse(Element root) {
		return null;
	}
}
