/*
 * Requests the messages for one phone number and builds one message per direct item child. Title
 * and content come from child elements, and missing ones become empty strings.
 */
package com.zalrorix.portals_package62.messbase;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

/**
 * 获取手机号的消息列表
 */
public class MessageParser extends AbstractBaseParser {
	public MessageParser(String mobileNumber) {
		addParam("tel", mobileNumber);
	}

	@Override
	protected BaseEntity parse(Element root) {
		MessageList list = new MessageList();
		for (Element e : children(root, "item")) {
			list.getList().add(new MessageItem(text(e, "title"), text(e, "content")));
		}
		return list;
	}
}
