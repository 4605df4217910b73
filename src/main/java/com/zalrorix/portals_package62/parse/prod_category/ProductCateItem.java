/*
 * A product category's id and name, both set at construction and empty only if given empty values.
 */
package com.zalrorix.portals_package62.parse.prod_category;

import java.io.Serializable;

/**
 * 一个产品分类
 */
public class ProductCateItem implements Serializable {
	private String id = "";// 分类id
	private String name = "";// 分类名

	public ProductCateItem(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
