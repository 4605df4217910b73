/*
 * Requests the child categories of one category id and builds one category per direct item child,
 * in document order.
 */
package com.zalrorix.portals_package62.parse.prod_category;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

/**
 * 获取categoryId下一级的产品分类
 */
public class ProductCategoryParser extends AbstractBaseParser {
	public ProductCategoryParser(String categoryId) {
		addParam("method", "productCategory");
		addParam("categoryId", categoryId);
	}

	@Override
	protected BaseEntity parse(Element root) {
		ProductCateEntity entity = new ProductCateEntity();
		for (Element e : children(root, "item")) {
			// The title attribute becomes the item's name. Missing attributes become empty
			// strings.
			entity.getCateList().add(new ProductCateItem(e.getAttribute("id"), e.getAttribute("title")));
		}
		return entity;
	}
}
