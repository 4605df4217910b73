/*
 * A news category's id and title. News entries link to a category through this id.
 */
package com.zalrorix.portals_package62.entity.industrynews;

import java.io.Serializable;

/**
 * 资讯分类
 */
public class CategoryItem implements Serializable {
	private String id;
	private String title;

	public CategoryItem(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
