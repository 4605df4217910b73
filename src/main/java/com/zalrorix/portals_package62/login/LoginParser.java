package com.zalrorix.portals_package62.login;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

public class LoginParser extends AbstractBaseParser {
	public LoginParser(String inputTelNum, String infoId, String appId) {
	}

	@Override
	protected BaseEntity parse(Element root) {
		return null;
	}
}
