/*
 * Builds a search request for one section and turns the reply into titles: the constructor records
 * the request parameters, and parse copies the title attribute of each item element under the
 * root, in order, into a SearchEntity.
 */
package com.zalrorix.portals_package62.parse.search;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;

import org.w3c.dom.Element;

/**
 * 在一个栏目中按关键字搜索
 */
public class SearchParse extends AbstractBaseParser {
	public SearchParse(String portalId, String sectionId, String keyword) {
		addParam("method", "search");
		addParam("portalId", portalId);
		addParam("sectionId", sectionId);
		addParam("keyword", keyword);
	}

	@Override
	protected BaseEntity parse(Element root) {
		SearchEntity entity = new SearchEntity();
		for (Element e : children(root, "item")) {
			entity.getTitles().add(e.getAttribute("title"));
		}
		return entity;
	}
}
