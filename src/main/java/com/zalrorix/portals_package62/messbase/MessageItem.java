/*
 * Fixed title and content, one per item element, built by the message parser.
 */
package com.zalrorix.portals_package62.messbase;

/**
 * 一条消息：标题和内容
 */
public class MessageItem {
	private String title;
	private String content;

	public MessageItem(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
