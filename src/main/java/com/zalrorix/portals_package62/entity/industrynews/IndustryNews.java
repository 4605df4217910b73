/*
 * Serializable data holder extending BaseEntity for an industry-news view: a default selection,
 * category, notice and information lists, and paging fields.
 */
package com.zalrorix.portals_package62.entity.industrynews;

import com.zalrorix.framework.entity.BaseEntity;

import java.io.Serializable;
import java.util.Vector;

public class IndustryNews extends BaseEntity implements Serializable {
	private String defaultIndex = ""; // 默认选择
	/**
	 * The lists start empty and non-null; the setters store the caller's Vector itself, so changes
	 * made through the getter and through the caller's reference affect the same object.
	 */
	private Vector<CategoryItem> categoryList = new Vector<CategoryItem>();
	private Vector<AdvisementItem> advisementList = new Vector<AdvisementItem>(); // 通告列表

	private Vector<InformationItem> info_list = new Vector<InformationItem>(); // 资讯列表
	/**
	 * page_flag and page_num have no initializer, so they stay null until set, unlike
	 * defaultIndex, which starts as "".
	 */
	private String page_flag;
	private String page_num;

	public String getDefaultIndex() {
		return defaultIndex;
	}

	public void setDefaultIndex(String defaultIndex) {
		this.defaultIndex = defaultIndex;
	}

	public Vector<CategoryItem> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(Vector<CategoryItem> categoryList) {
		this.categoryList = categoryList;
	}

	public Vector<AdvisementItem> getAdvisementList() {
		return advisementList;
	}

	public void setAdvisementList(Vector<AdvisementItem> advisementList) {
		this.advisementList = advisementList;
	}

	public Vector<InformationItem> getInfo_list() {
		return info_list;
	}

	public void setInfo_list(Vector<InformationItem> info_list) {
		this.info_list = info_list;
	}

	public String getPage_flag() {
		return page_flag;
	}

	public void setPage_flag(String page_flag) {
		this.page_flag = page_flag;
	}

	public String getPage_num() {
		return page_num;
	}

	public void setPage_num(String page_num) {
		this.page_num = page_num;
	}

}
