/*
 * Result of the message parser: messages in reply order, in a list that callers append to
 * directly.
 */
package com.zalrorix.portals_package62.messbase;

import com.zalrorix.framework.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息服务器返回的消息列表
 */
public class MessageList extends BaseEntity {
	private List<MessageItem> list = new ArrayList<MessageItem>();

	public List<MessageItem> getList() {
		return list;
	}
}
