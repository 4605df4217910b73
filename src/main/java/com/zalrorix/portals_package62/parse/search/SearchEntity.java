/*
 * Search result holding only title strings, in a list that callers append to directly.
 */
package com.zalrorix.portals_package62.parse.search;

import com.zalrorix.framework.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 搜索结果的标题
 */
public class SearchEntity extends BaseEntity {
	private ArrayList<String> titles = new ArrayList<String>();

	public ArrayList<String> getTitles() {
		return titles;
	}
}
