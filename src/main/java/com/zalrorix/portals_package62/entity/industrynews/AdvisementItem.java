/*
 * One notice line holding only its title, set once at construction.
 */
package com.zalrorix.portals_package62.entity.industrynews;

import java.io.Serializable;

/**
 * 通告：资讯页轮换显示的一行
 */
public class AdvisementItem implements Serializable {
	private String title;

	public AdvisementItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
