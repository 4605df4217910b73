/*
 * Result of the product-category parser: categories in reply order, in a vector that the parser
 * fills in place.
 */
package com.zalrorix.portals_package62.parse.prod_category;

import com.zalrorix.framework.entity.BaseEntity;

import java.util.Vector;

/**
 * 某一分类下的产品分类列表
 */
public class ProductCateEntity extends BaseEntity {
	private Vector<ProductCateItem> cateList = new Vector<ProductCateItem>();

	public Vector<ProductCateItem> getCateList() {
		return cateList;
	}
}
