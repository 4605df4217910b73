/*
 * Sends a phone number with infoId and appId to log in. It reads result, tel and msg from the
 * reply's direct child elements, and each one is empty when its element is absent.
 */
package com.zalrorix.portals_package62.login;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

/**
 * 手机号登录
 */
public class LoginParser extends AbstractBaseParser {
	public LoginParser(String inputTelNum, String infoId, String appId) {
		addParam("tel", inputTelNum);
		addParam("infoId", infoId);
		addParam("appId", appId);
	}

	@Override
	protected BaseEntity parse(Element root) {
		LoginResult lr = new LoginResult();
		lr.setResult(text(root, "result"));
		lr.setTel(text(root, "tel"));
		lr.setMsg(text(root, "msg"));
		return lr;
	}
}
