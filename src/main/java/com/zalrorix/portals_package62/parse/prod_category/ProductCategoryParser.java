package com.zalrorix.portals_package62.parse.prod_category;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

public class ProductCategoryParser extends AbstractBaseParser {
	public ProductCategoryParser(String categoryId) {
	}

	@Override
	protected BaseEntity parse(Element root) {
		return null;
	}
}
