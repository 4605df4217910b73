/*
 * One news entry with its category id, title and date, all kept as the strings read from the
 * reply.
 */
package com.zalrorix.portals_package62.entity.industrynews;

import java.io.Serializable;

/**
 * 一条资讯，属于categoryId所指的分类
 */
public class InformationItem implements Serializable {
	private String categoryId;
	private String title;
	private String date;

	public InformationItem(String categoryId, String title, String date) {
		this.categoryId = categoryId;
		this.title = title;
		this.date = date;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}
}
