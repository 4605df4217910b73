/*
 * Requests one news section by portal, section and count. It reads three root attributes and three
 * kinds of direct children into one result: category children give an id and title, advisement
 * children give a title, and item children give a news entry. Each kind keeps document order, and
 * missing attributes read as empty strings.
 */
package com.zalrorix.portals_package62.parse.industrynews;

import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.parser.AbstractBaseParser;
import com.zalrorix.portals_package62.entity.industrynews.AdvisementItem;
import com.zalrorix.portals_package62.entity.industrynews.CategoryItem;
import com.zalrorix.portals_package62.entity.industrynews.IndustryNews;
import com.zalrorix.portals_package62.entity.industrynews.InformationItem;

import org.w3c.dom.Element;

/**
 * 资讯栏目：分类、通告与至多count条资讯
 */
public class IndustryNewsParse extends AbstractBaseParser {
	public IndustryNewsParse(String portalId, String sectionId, String count) {
		addParam("method", "industrynews");
		addParam("portalId", portalId);
		addParam("sectionId", sectionId);
		// count is passed through as a string. parse keeps however many item children the reply
		// holds.
		addParam("count", count);
	}

	@Override
	protected BaseEntity parse(Element root) {
		IndustryNews news = new IndustryNews();
		news.setDefaultIndex(root.getAttribute("defaultIndex"));
		news.setPage_flag(root.getAttribute("page_flag"));
		news.setPage_num(root.getAttribute("page_num"));
		for (Element e : children(root, "category")) {
			news.getCategoryList().add(new CategoryItem(e.getAttribute("id"), e.getAttribute("title")));
		}
		for (Element e : children(root, "advisement")) {
			news.getAdvisementList().add(new AdvisementItem(e.getAttribute("title")));
		}
		for (Element e : children(root, "item")) {
			// An item is tied to a category only by its category_id string; no lookup against the
			// category list is done here.
			news.getInfo_list().add(new InformationItem(e.getAttribute("category_id"),
					e.getAttribute("title"), e.getAttribute("date")));
		}
		return news;
	}
}
